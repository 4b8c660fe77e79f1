/*
 * Checks Brain's output against a hand-computed tanh of weighted sums, with the weights laid out
 * input by input.
 */
package com.fenrorel.life;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class BrainTest {
    @Test
    void processGivesTanhOfRowByRowWeightedSums() {
        Genome genome = new Genome(10);
        // Weights of k/10 make each term in the expected sums easy to trace back to its index.
        for (int k = 0; k < 10; k++) genome.weights[k] = k / 10f;
        Brain brain = new Brain(genome, 5, 2);

        float[] outputs = brain.process(new float[] {1f, 0.5f, -1f, 0.2f, 0.3f});

        // Input i to output j is weights[i * 2 + j]: 0.1 - 0.4 + 0.12 + 0.24 and 0.1 + 0.15 - 0.5 + 0.14 + 0.27.
        assertArrayEquals(new float[] {(float) Math.tanh(0.06), (float) Math.tanh(0.16)}, outputs, 1e-5f);
    }
}
