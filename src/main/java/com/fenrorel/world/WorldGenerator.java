/*
 * Builds a random terrain map once and draws it. The constructor sets up the camera, fills one
 * tile layer by thresholding noise into three shared tiles whose type and food properties the
 * creatures read, and wraps the map in a renderer. dispose frees the map, with its texture, and
 * the renderer.
 */
package com.fenrorel.world;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.utils.Array;

public class WorldGenerator {
    /**
     * Grid size in cells; with 16-pixel tiles the whole map is 3200 by 2400 pixels.
     */
    public static final int MAP_WIDTH = 200;
    public static final int MAP_HEIGHT = 150;
    public static final int TILE_SIZE = 16;

    private TiledMap map;
    private OrthogonalTiledMapRenderer renderer;
    private OrthographicCamera camera;

    public WorldGenerator() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 600);

        map = generateMap();
        renderer = new OrthogonalTiledMapRenderer(map);
    }

    public TiledMap generateMap() {
        TiledMap map = new TiledMap();

        // 1. Chargement de la texture
        Texture tilesTexture = new Texture("tileset.png");
        // Registering the texture as owned makes map.dispose dispose it as well.
        map.setOwnedResources(Array.with(tilesTexture));

        // Three 16-pixel tiles are cut from the first row, so the image must be at least 48 pixels
        // wide.
        if (tilesTexture.getWidth() < 48) {
            throw new RuntimeException("ERREUR: Le tileset.png est trop petit!");
        }

        TextureRegion[][] splitTiles = TextureRegion.split(tilesTexture, TILE_SIZE, TILE_SIZE);

        // 2. Création des tuiles
        StaticTiledMapTile grassTile = new StaticTiledMapTile(splitTiles[0][0]);
        StaticTiledMapTile waterTile = new StaticTiledMapTile(splitTiles[0][1]);
        StaticTiledMapTile sandTile = new StaticTiledMapTile(splitTiles[0][2]); // 3ème sprite

        // 3. Configuration des propriétés (lues par les créatures)
        waterTile.getProperties().put("type", "water");
        waterTile.getProperties().put("food", 0.0f);

        sandTile.getProperties().put("type", "sand");
        sandTile.getProperties().put("food", 0.1f);

        grassTile.getProperties().put("type", "grass");
        grassTile.getProperties().put("food", 1.0f);

        // 4. Génération de la grille avec Perlin Noise
        TiledMapTileLayer layer = new TiledMapTileLayer(MAP_WIDTH, MAP_HEIGHT, TILE_SIZE, TILE_SIZE);
        // Seeding from the clock gives a different map on each run.
        long seed = System.currentTimeMillis();
        PerlinNoise noiseGen = new PerlinNoise(seed);
        // Dividing cell coordinates by 5 puts a noise corner every 5 cells, so the 200 by 150 grid
        // spans 40 by 30 noise cells.
        float scale = 5.0f;

        for (int x = 0; x < MAP_WIDTH; x++) {
            for (int y = 0; y < MAP_HEIGHT; y++) {
                TiledMapTileLayer.Cell cell = new TiledMapTileLayer.Cell();

                float elevation = noiseGen.getNoise(x / scale, y / scale);

                // Logique de zones
                if (elevation < -0.2f) {
                    // For example, an elevation of -0.5 gives water, 0.0 gives sand and 0.3 gives
                    // grass.
                    cell.setTile(waterTile);
                } else if (elevation < 0.1f) {
                    cell.setTile(sandTile);
                } else {
                    cell.setTile(grassTile);
                }
                layer.setCell(x, y, cell);
            }
        }

        map.getLayers().add(layer);
        return map;
    }

    public void render() {
        // The camera is updated before setView so that the renderer uses its current zoom and
        // position.
        camera.update();
        renderer.setView(camera);
        renderer.render();
    }

    public TiledMap getMap() { return map; }
    public OrthographicCamera getCamera() { return camera; }
    public void dispose() {
        map.dispose();
        renderer.dispose();
    }
}
