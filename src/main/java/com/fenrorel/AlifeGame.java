package com.fenrorel;

import com.badlogic.gdx.Game;
import com.fenrorel.screens.SimulationScreen;

/**
 * Game subclass run by DesktopLauncher; SimulationScreen is the only screen it ever sets.
 */
public class AlifeGame extends Game {
    @Override
    public void create() {
        // On commence par l'écran de la simulation
        setScreen(new SimulationScreen());
    }

    @Override
    public void dispose() {
        // Game.dispose ne fait que cacher l'écran : on le libère aussi
        super.dispose();
        screen.dispose();
    }
}
