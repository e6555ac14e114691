// Plain stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final List<Goal> running = new ArrayList<>();

    public void addGoal(int priority, Goal goal) { goals.add(goal); }

    // Stops goals that cannot continue, starts usable ones, then ticks the running ones.
    public void tick() {
        for (Goal goal : goals) {
            if (running.contains(goal) && !goal.canContinueToUse()) {
                running.remove(goal);
                goal.stop();
            } else if (!running.contains(goal) && goal.canUse()) {
                running.add(goal);
                goal.start();
            }
        }
        for (Goal goal : new ArrayList<>(running)) goal.tick();
    }
}
