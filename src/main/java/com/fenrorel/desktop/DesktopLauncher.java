/*
 * Starts the simulation in a desktop window: the window settings are filled in first, then the
 * application constructor runs the game with them.
 */
package com.fenrorel.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.fenrorel.AlifeGame;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();

        config.setTitle("Projet ALife - Fenrorel");
        config.setWindowedMode(1280, 720);
        // Rendering is capped at sixty frames per second while the window has focus.
        config.setForegroundFPS(60);

        // Lancement de votre classe principale
        new Lwjgl3Application(new AlifeGame(), config);
    }
}
