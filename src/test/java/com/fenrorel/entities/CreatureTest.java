/*
 * Tests one Creature update tick on a full-size layer whose every cell holds the same hand-built
 * tile with type and food properties. A helper genome zeroes all weights except the first two, so
 * moves follow the food under the creature alone. Single cells can then be overwritten to place a
 * hazard beside it.
 */
package com.fenrorel.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.fenrorel.life.Genome;
import com.fenrorel.world.WorldGenerator;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class CreatureTest {
    private static final int W = WorldGenerator.MAP_WIDTH;
    private static final int H = WorldGenerator.MAP_HEIGHT;

    private static TiledMapTile tile(String type, float food) {
        StaticTiledMapTile tile = new StaticTiledMapTile(new TextureRegion());
        tile.getProperties().put("type", type);
        tile.getProperties().put("food", food);
        return tile;
    }

    private static TiledMapTileLayer layerOf(TiledMapTile tile) {
        // Built at the generator's own size, so the edge tests meet the same bounds as the real
        // map.
        TiledMapTileLayer layer = new TiledMapTileLayer(W, H, 16, 16);
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < H; y++) layer.setCell(x, y, new TiledMapTileLayer.Cell().setTile(tile));
        }
        return layer;
    }

    /** A creature whose moves depend only on the food under it: x by wx, y by wy. */
    private static Creature creature(int x, int y, float wx, float wy) {
        Genome genome = new Genome(10);
        // Genome's constructor fills random weights, so all are cleared first to make the outcome
        // deterministic.
        Arrays.fill(genome.weights, 0f);
        genome.weights[0] = wx;
        genome.weights[1] = wy;
        return new Creature(x, y, genome);
    }

    @Test
    void tickFeedsOnGrassStarvesOnSandAndWaterKills() {
        Creature onGrass = creature(5, 5, 0f, 0f);
        onGrass.update(layerOf(tile("grass", 1.0f)));
        assertEquals(129f, onGrass.energy);

        Creature onSand = creature(5, 5, 0f, 0f);
        onSand.update(layerOf(tile("sand", 0.1f)));
        assertEquals(99f, onSand.energy);

        TiledMapTileLayer layer = layerOf(tile("grass", 1.0f));
        layer.getCell(6, 5).setTile(tile("water", 0.0f));
        // A large positive x weight steps the creature one cell right onto the water at (6, 5),
        // which leaves it at zero energy.
        Creature swimmer = creature(5, 5, 5f, 0f);
        swimmer.update(layer);
        assertEquals(6, swimmer.gridX);
        assertEquals(0f, swimmer.energy);
    }

    @Test
    void movesStayOnTheMapAtItsEdges() {
        TiledMapTileLayer grass = layerOf(tile("grass", 1.0f));
        // Weights that push outward at opposite corners must leave both creatures where they
        // started.
        Creature high = creature(W - 1, H - 1, 5f, 5f);
        high.update(grass);
        assertEquals(W - 1, high.gridX);
        assertEquals(H - 1, high.gridY);

        Creature low = creature(0, 0, -5f, -5f);
        low.update(grass);
        assertEquals(0, low.gridX);
        assertEquals(0, low.gridY);
    }
}
