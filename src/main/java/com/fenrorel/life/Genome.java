package com.fenrorel.life;

import com.badlogic.gdx.math.MathUtils;

public class Genome {
    // Un poids par lien entrée-sortie, lu par Brain ligne par ligne.
    public float[] weights;

    public Genome(int size) {
        weights = new float[size];
        for (int i = 0; i < size; i++) {
            weights[i] = MathUtils.random(-1f, 1f);
        }
    }
}
