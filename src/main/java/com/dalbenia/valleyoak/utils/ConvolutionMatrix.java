/*
 * Holds a square weight grid with a divisor and an offset, and filters a bitmap with the top-left
 * 3×3 block of that grid. computeConvolution3x3 reads every pixel into an array once, computes
 * each output pixel into a second array, then writes that array into a new ARGB_8888 bitmap, so
 * src is never changed. The grid starts as all zeros and must be filled, through applyConfig or
 * Matrix directly, before filtering.
 */
package com.dalbenia.valleyoak.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A square kernel applied to each colour channel of a bitmap: the weighted sum of a pixel's
 * neighbours, divided by Factor, plus Offset, kept within 0..255. Pixels past the edge repeat the
 * edge pixel; alpha is kept.
 */
public class ConvolutionMatrix {
    public double[][] Matrix;
    public double Factor = 1;
    public double Offset = 0;

    public ConvolutionMatrix(int size) {
        Matrix = new double[size][size];
    }

    /**
     * Copies the first size values of each of the first size rows of config; a config with fewer
     * rows or columns throws ArrayIndexOutOfBoundsException.
     */
    public void applyConfig(double[][] config) {
        for (int y = 0; y < Matrix.length; y++) {
            System.arraycopy(config[y], 0, Matrix[y], 0, Matrix.length);
        }
    }

    /**
     * Matrix must be at least 3×3. On a 1×1 bitmap all nine taps read the same pixel.
     */
    public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix) {
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        int[] result = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double red = 0, green = 0, blue = 0;
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) {
                        // At y = 0 the tap i = 0 asks for row −1 and is clamped to row 0, so the
                        // edge row is weighted twice.
                        int row = Math.min(Math.max(y + i - 1, 0), height - 1);
                        int column = Math.min(Math.max(x + j - 1, 0), width - 1);
                        int pixel = pixels[row * width + column];
                        red += Color.red(pixel) * matrix.Matrix[i][j];
                        green += Color.green(pixel) * matrix.Matrix[i][j];
                        blue += Color.blue(pixel) * matrix.Matrix[i][j];
                    }
                }
                result[y * width + x] = Color.argb(Color.alpha(pixels[y * width + x]),
                        channel(red, matrix), channel(green, matrix), channel(blue, matrix));
            }
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(result, 0, width, 0, 0, width, height);
        return out;
    }

    private static int channel(double sum, ConvolutionMatrix matrix) {
        // The cast truncates toward zero before clamping. A sum of 300 with Factor 16 and Offset 0
        // gives 18.75, which becomes 18; a negative result becomes 0.
        return Math.min(Math.max((int) (sum / matrix.Factor + matrix.Offset), 0), 255);
    }
}
