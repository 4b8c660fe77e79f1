/*
 * Checks the screen's tick timing and culling by reading its private creature list through
 * reflection and comparing each creature's energy across two render calls. A creature pushed far
 * below zero must be gone after the tick, along with any other creature the tick left at zero or
 * below.
 */
package com.fenrorel.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.fenrorel.HeadlessGdx;
import com.fenrorel.entities.Creature;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class SimulationScreenTest {
    @Test
    @SuppressWarnings("unchecked")
    void renderTicksEveryCreatureOncePastTwoTenthsAndRemovesTheDead() throws Exception {
        HeadlessGdx.start();
        SimulationScreen screen = new SimulationScreen();
        Field field = SimulationScreen.class.getDeclaredField("creatures");
        field.setAccessible(true);
        Array<Creature> creatures = (Array<Creature>) field.get(screen);
        assertEquals(50, creatures.size);
        Creature doomed = creatures.first();
        doomed.energy = -100f;
        Map<Creature, Float> before = new HashMap<>();
        for (Creature c : creatures) before.put(c, c.energy);

        // Exactly 0.2 seconds must not tick yet; the extra 0.05 below crosses the threshold.
        screen.render(0.2f);
        for (Creature c : creatures) assertEquals(before.get(c), c.energy);

        screen.render(0.05f);
        assertFalse(creatures.contains(doomed, true));
        for (Map.Entry<Creature, Float> e : before.entrySet()) {
            Creature c = e.getKey();
            // Identity lookup keeps survivors and removed creatures apart even if Creature defines
            // equals.
            assertEquals(c.energy > 0, creatures.contains(c, true));
            if (c.energy > 0) {
                float moved = c.energy - e.getValue();
                assertTrue(moved == -1f || moved == 29f, "energy moved by " + moved);
            }
        }
    }
}
