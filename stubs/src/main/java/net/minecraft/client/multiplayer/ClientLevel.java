// Stand-in for the game's ClientLevel: only its two clocks, in ticks.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    private long gameTime;
    private long dayTime;

    public ClientLevel(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Advances both clocks, as that many game ticks do. */
    public void tick(long ticks) {
        gameTime += ticks;
        // Unlike the game, day time advances whatever the daylight-cycle rule says.
        dayTime += ticks;
    }

    public long getGameTime() {
        return gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }
}
