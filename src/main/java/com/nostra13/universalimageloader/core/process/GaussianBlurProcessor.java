/*
 * Blurs a copy of the bitmap with two box-average passes, across rows and then down columns, and
 * writes the result into a new ARGB_8888 bitmap.
 */
package com.nostra13.universalimageloader.core.process;

import android.graphics.Bitmap;

/**
 * 模糊处理图片（横竖两遍均值模糊），返回新图
 */
public class GaussianBlurProcessor implements BitmapProcessor {

	private static final int RADIUS = 8;

	@Override
	public Bitmap process(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		blur(pix, w, h, 1, w);
		// Column pass: each column holds h pixels spaced w apart, with one column per x.
		blur(pix, h, w, w, 1);
		Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		result.setPixels(pix, 0, w, 0, 0, w, h);
		return result;
	}

	/** lines 行，每行 len 个像素，第 l 行第 i 个在 l * lineStep + i * step */
	private static void blur(int[] pix, int len, int lines, int step, int lineStep) {
		int[] line = new int[len];
		for (int l = 0; l < lines; l++) {
			int base = l * lineStep;
			for (int i = 0; i < len; i++) {
				// Copying the line first keeps the averages on pre-pass values rather than on ones
				// already overwritten.
				line[i] = pix[base + i * step];
			}
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges, so n varies: i=0 averages 9 pixels, while
				// interior pixels average 17.
				for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++, n++) {
					int c = line[k];
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
				}
				pix[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
	}
}
