/*
 * Checks the game's lifecycle without a display: each test starts the headless backend with a
 * mocked GL before create, then inspects the screen that create sets or the GL calls that dispose
 * makes.
 */
package com.fenrorel;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.GL20;
import com.fenrorel.screens.SimulationScreen;
import org.junit.jupiter.api.Test;

class AlifeGameTest {
    @Test
    void createSetsTheSimulationScreen() {
        HeadlessGdx.start();
        AlifeGame game = new AlifeGame();
        game.create();
        assertInstanceOf(SimulationScreen.class, game.getScreen());
    }

    @Test
    void disposeReleasesTheScreensRenderers() {
        // start mocks GL anew on each call, so verify sees only this test's calls.
        GL20 gl = HeadlessGdx.start();
        AlifeGame game = new AlifeGame();
        game.create();
        game.dispose();
        // The ShapeRenderer and the map renderer's batch each delete their shader program.
        verify(gl, atLeast(2)).glDeleteProgram(anyInt());
    }
}
