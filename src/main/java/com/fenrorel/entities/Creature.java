package com.fenrorel.entities;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.fenrorel.life.Brain;
import com.fenrorel.life.Genome;
import com.fenrorel.world.WorldGenerator;

public class Creature {
    public int gridX, gridY;
    public float energy = 100f;
    private Brain brain;
    public Genome genome;

    public Creature(int x, int y, Genome genome) {
        this.gridX = x;
        this.gridY = y;
        this.genome = genome;
        // The five inputs match the vision array in update, and the two outputs drive the x and y
        // moves.
        this.brain = new Brain(genome, 5, 2);
    }

    public void update(TiledMapTileLayer layer) {
        // 1. Vision sur 5 cases (la sienne et ses 4 voisines)
        float[] inputs = new float[5];
        inputs[0] = getTileValue(layer, gridX, gridY);     // Case sous ses pieds
        inputs[1] = getTileValue(layer, gridX, gridY + 1); // Haut
        inputs[2] = getTileValue(layer, gridX, gridY - 1); // Bas
        inputs[3] = getTileValue(layer, gridX + 1, gridY); // Droite
        inputs[4] = getTileValue(layer, gridX - 1, gridY); // Gauche

        // 2. Traitement du cerveau
        float[] outputs = brain.process(inputs);

        // 3. Mouvement
        if (outputs[0] > 0.5f) gridX++;
        else if (outputs[0] < -0.5f) gridX--;

        // The two axes are decided separately, so a diagonal step in one tick is possible.
        if (outputs[1] > 0.5f) gridY++;
        else if (outputs[1] < -0.5f) gridY--;
        // Clamping keeps the creature's own cell on the map, but neighbour reads at the edges can
        // still fall outside it.
        gridX = MathUtils.clamp(gridX, 0, WorldGenerator.MAP_WIDTH - 1);
        gridY = MathUtils.clamp(gridY, 0, WorldGenerator.MAP_HEIGHT - 1);

        // 4. Entretien
        energy -= 1.0f; // Perte d'énergie à chaque tic
        checkFeeding(layer);
    }

    private float getTileValue(TiledMapTileLayer layer, int x, int y) {
        TiledMapTileLayer.Cell cell = layer.getCell(x, y);
        // Null cells, including positions off the map, read as -1, below the 0 food of water.
        if (cell == null) return -1.0f;
        return cell.getTile().getProperties().get("food", 0f, Float.class);
    }

    private void checkFeeding(TiledMapTileLayer layer) {
        TiledMapTileLayer.Cell cell = layer.getCell(gridX, gridY);
        if (cell != null) {
            String type = cell.getTile().getProperties().get("type", String.class);

            // Si on est sur de l'eau, on meurt (énergie à 0)
            if ("water".equals(type)) {
                // Water kills whatever the energy was, and the return skips feeding.
                this.energy = 0;
                return;
            }

            // Sinon, on mange si la case a assez de nourriture
            float food = cell.getTile().getProperties().get("food", 0f, Float.class);
            // Only grass at 1.0 passes this threshold and sand at 0.1 does not, so a tick on grass
            // nets +29 energy and elsewhere -1.
            if (food > 0.5f) {
                this.energy += 30f;
            }
        }
    }
}
