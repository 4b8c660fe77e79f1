package com.fenrorel.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.utils.Array;
import com.fenrorel.entities.Creature;
import com.fenrorel.life.Genome;
import com.fenrorel.world.WorldGenerator;

public class SimulationScreen extends ScreenAdapter {
    private WorldGenerator worldGen;
    private TiledMapTileLayer terrainLayer;
    private Array<Creature> creatures;
    private ShapeRenderer shapeRenderer;
    private float simulationTimer = 0;

    public SimulationScreen() {
        this.worldGen = new WorldGenerator();
        // Layer 0 is the terrain layer, the only layer WorldGenerator adds.
        this.terrainLayer = (TiledMapTileLayer) worldGen.getMap().getLayers().get(0);
        this.shapeRenderer = new ShapeRenderer();
        this.creatures = new Array<>();

        // On fait naître 50 créatures
        for(int i=0; i<50; i++) {
            // 10 matches the 5 by 2 weights each Brain reads.
            spawnCreature(new Genome(10));
        }
    }

    private void spawnCreature(Genome genome) {
        // All creatures start at cell 100,75, the map centre; any that step onto water there die
        // on their first update.
        creatures.add(new Creature(100, 75, genome));
    }

    @Override
    public void render(float delta) {
        // Vitesse des tours (évite que ça aille à 1000 tours par secondes)
        simulationTimer += delta;
        if (simulationTimer > 0.2f) { // On update la simu toutes les 0.2 secondes
            updateLogic();
            // The timer is reset rather than reduced, so at most one tick runs per frame and
            // leftover time is dropped.
            simulationTimer = 0;
        }

        // Rendu de la carte
        worldGen.getCamera().zoom = 2.5f;
        // This centres the camera on the map: 200*16/2 = 1600 and 150*16/2 = 1200.
        worldGen.getCamera().position.set(WorldGenerator.MAP_WIDTH * WorldGenerator.TILE_SIZE / 2f, WorldGenerator.MAP_HEIGHT * WorldGenerator.TILE_SIZE / 2f, 0);
        worldGen.getCamera().update();
        worldGen.render();

        // Rendu des créatures en NOIR
        shapeRenderer.setProjectionMatrix(worldGen.getCamera().combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        for (Creature c : creatures) {
            shapeRenderer.setColor(0, 0, 0, 1); // Couleur Noire
            // On les dessine un peu plus petites (12px au lieu de 16px) pour qu'elles ne soient pas collées
            shapeRenderer.rect(c.gridX * WorldGenerator.TILE_SIZE + 2, c.gridY * WorldGenerator.TILE_SIZE + 2, 12, 12);
        }

        shapeRenderer.end();
    }

    private void updateLogic() {
        // Walking backwards means removeIndex never shifts a creature that has not been visited
        // yet.
        for (int i = creatures.size - 1; i >= 0; i--) {
            Creature c = creatures.get(i);
            c.update(terrainLayer);

            // Si l'énergie tombe à 0, on retire la créature du terrain
            if (c.energy <= 0) {
                creatures.removeIndex(i);
            }
        }
    }

    @Override
    public void dispose() {
        shapeRenderer.dispose();
        worldGen.dispose();
    }
}
