/*
 * Produces smooth two-dimensional value noise: getNoise hashes the four integer corners around a
 * point to values and blends them with cosine interpolation, first along x and then along y.
 */
package com.fenrorel.world;

public class PerlinNoise {
    private long seed;

    public PerlinNoise(long seed) {
        this.seed = seed;
    }

    public float getNoise(float x, float y) {
        int xInt = (int) x;
        int yInt = (int) y;
        float xFrac = x - xInt;
        float yFrac = y - yInt;

        float n00 = pseudoRandom(xInt, yInt);
        float n10 = pseudoRandom(xInt + 1, yInt);
        float n01 = pseudoRandom(xInt, yInt + 1);
        float n11 = pseudoRandom(xInt + 1, yInt + 1);

        float xInter1 = interpolate(n00, n10, xFrac);
        float xInter2 = interpolate(n01, n11, xFrac);

        return interpolate(xInter1, xInter2, yFrac);
    }

    private float interpolate(float a, float b, float t) {
        float ft = t * (float) Math.PI;
        // Eases t from 0 to 1 along a cosine curve; t = 0.5 gives f = 0.5, the midpoint of a and
        // b.
        float f = (1f - (float) Math.cos(ft)) * 0.5f;
        return a * (1f - f) + b * f;
    }

    private float pseudoRandom(int x, int y) {
        int n = x + y * 57 + (int) seed;
        n = (n << 13) ^ n;
        // The masked value lies between zero and 2^31 - 1, so dividing by 2^30 and subtracting
        // from one keeps the result in (-1, 1].
        return (1.0f - ((n * (n * n * 15731 + 789221) + 1376312589) & 0x7fffffff) / 1073741824.0f);
    }
}
