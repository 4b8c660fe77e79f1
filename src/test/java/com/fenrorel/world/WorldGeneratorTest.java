/*
 * Checks the generated map and its noise source: every cell of the 200 by 150 layer must hold a
 * tile whose type maps to a fixed food value, and two noise generators built from one seed must
 * agree and stay within minus one to one.
 */
package com.fenrorel.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.fenrorel.HeadlessGdx;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class WorldGeneratorTest {
    @Test
    void mapIsOneLayerOfGrassSandAndWater() {
        HeadlessGdx.start();
        TiledMapTileLayer layer = (TiledMapTileLayer) new WorldGenerator().getMap().getLayers().get(0);
        assertEquals(200, layer.getWidth());
        assertEquals(150, layer.getHeight());

        Map<String, Float> food = Map.of("water", 0.0f, "sand", 0.1f, "grass", 1.0f);
        Set<String> seen = new HashSet<>();
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                TiledMapTileLayer.Cell cell = layer.getCell(x, y);
                assertNotNull(cell);
                MapProperties props = cell.getTile().getProperties();
                String type = props.get("type", String.class);
                // An unknown type finds no entry and fails here; the type serves as the failure
                // message.
                assertEquals(food.get(type), props.get("food", Float.class), type);
                seen.add(type);
            }
        }
        // Set equality also requires each of the three types to occur at least once.
        assertEquals(food.keySet(), seen);
    }

    @Test
    void noiseIsRepeatableAndBounded() {
        PerlinNoise a = new PerlinNoise(42L);
        PerlinNoise b = new PerlinNoise(42L);
        for (float x = 0; x < 40; x += 0.7f) {
            for (float y = 0; y < 30; y += 0.7f) {
                float n = a.getNoise(x, y);
                assertEquals(n, b.getNoise(x, y));
                assertTrue(n >= -1f && n <= 1f, "noise " + n);
            }
        }
    }
}
