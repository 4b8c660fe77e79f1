/*
 * Builds a small linear network from a genome: the constructor copies the genome's leading weights
 * row by row into an inputs-by-outputs matrix, and process passes each output's weighted input sum
 * through tanh.
 */
package com.fenrorel.life;

public class Brain {
    private float[][] matrix;

    public Brain(Genome genome, int inputs, int outputs) {
        matrix = new float[inputs][outputs];
        int idx = 0;
        for (int i = 0; i < inputs; i++) {
            for (int j = 0; j < outputs; j++) {
                // The genome needs at least inputs times outputs weights; weight k lands in row k
                // / outputs, column k % outputs.
                matrix[i][j] = genome.weights[idx++];
            }
        }
    }

    public float[] process(float[] inputs) {
        float[] outputs = new float[matrix[0].length];
        for (int j = 0; j < outputs.length; j++) {
            float sum = 0;
            for (int i = 0; i < inputs.length; i++) {
                sum += inputs[i] * matrix[i][j];
            }
            outputs[j] = (float) Math.tanh(sum); // Normalise entre -1 et 1
        }
        return outputs;
    }
}
