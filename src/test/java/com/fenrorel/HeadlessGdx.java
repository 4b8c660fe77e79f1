/*
 * Gives tests a libGDX runtime without a window: one headless application is shared by every
 * caller, while each start call installs a fresh GL20 mock on Gdx.gl and Gdx.gl20 and returns it
 * for verification.
 */
package com.fenrorel;

import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;
import org.mockito.Answers;

/** Starts libGDX's headless backend once and installs a GL20 mock that answers like a driver. */
public final class HeadlessGdx {
    private static HeadlessApplication app;

    public static synchronized GL20 start() {
        if (app == null) app = new HeadlessApplication(new ApplicationAdapter() { });
        GL20 gl = mock(GL20.class, invocation -> {
            for (Object arg : invocation.getArguments()) {
                // Writing 1 into out-parameters makes status queries, such as shader compile and
                // link checks, read as success.
                if (arg instanceof IntBuffer) ((IntBuffer) arg).put(0, 1);
            }
            Class<?> type = invocation.getMethod().getReturnType();
            // Nonzero ints give created GL objects usable handles.
            if (type == int.class) return 1;
            if (type == String.class) return "";
            return Answers.RETURNS_DEFAULTS.answer(invocation);
        });
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        return gl;
    }
}
