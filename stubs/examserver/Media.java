/*
 * Stand-in for the exam API server (a replacement, not the real service), for local runs and tests:
 * small placeholder media made in code (a short silent MP3, a small JPEG) and the plain picture
 * comparison that stands in for face matching.
 */
package examserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Media {

    private static final int GRID = 16;

    /** A short silent MPEG-1 Layer III stream: 20 mono frames at 128 kbit/s, 44.1 kHz. */
    static byte[] silentMp3() {
        int frame = 144 * 128000 / 44100;
        byte[] bytes = new byte[frame * 20];
        for (int i = 0; i < bytes.length; i += frame) {
            bytes[i] = (byte) 0xFF;
            bytes[i + 1] = (byte) 0xFB;
            bytes[i + 2] = (byte) 0x90;
            bytes[i + 3] = (byte) 0xC4;
        }
        return bytes;
    }

    /** A 64x64 JPEG whose colours and stripes follow the name, so each file looks different. */
    static byte[] jpeg(String name) {
        int h = name.hashCode();
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                boolean stripe = ((x + y + (h & 15)) / 8) % 2 == 0;
                image.setRGB(x, y, stripe ? (h & 0xFFFFFF) : (~h & 0xFFFFFF));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String contentType(String name, byte[] bytes) {
        if (name.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        boolean png = bytes.length > 4 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return png ? "image/png" : "image/jpeg";
    }

    /**
     * Similarity 0-100 of two pictures (JPEG or PNG): both are reduced to a 16x16 grid of average
     * colours and compared cell by cell and channel by channel. -1 when either is not a readable
     * picture.
     */
    static int similarity(byte[] a, byte[] b) {
        double[] ga = grid(a);
        double[] gb = grid(b);
        if (ga == null || gb == null) {
            return -1;
        }
        double diff = 0;
        for (int i = 0; i < ga.length; i++) {
            diff += Math.abs(ga[i] - gb[i]);
        }
        return (int) Math.round(100 - diff / ga.length * 100 / 255);
    }

    private static double[] grid(byte[] bytes) {
        BufferedImage image;
        try {
            image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            return null;
        }
        double[] sums = new double[GRID * GRID * 3];
        int[] counts = new int[GRID * GRID];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int cell = (y * GRID / image.getHeight()) * GRID + x * GRID / image.getWidth();
                sums[cell * 3] += rgb >> 16 & 255;
                sums[cell * 3 + 1] += rgb >> 8 & 255;
                sums[cell * 3 + 2] += rgb & 255;
                counts[cell]++;
            }
        }
        for (int i = 0; i < sums.length; i++) {
            sums[i] = counts[i / 3] == 0 ? 0 : sums[i] / counts[i / 3];
        }
        return sums;
    }
}
