/*
 * Part of the stand-in for the platform's API server (stubs/server): the picture served for any
 * image path: a small PNG holding one solid circle, its colour taken from the path so that
 * different pictures look different.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Builds a 64×64 RGB PNG in memory: pixels inside a radius-30 circle take three 7-bit slices of
 * the path's hash, each shifted into 64–191, and all other pixels are 240. Chunk frames each part
 * with its length, type and CRC.
 */
final class Placeholder {
    private static final int SIZE = 64;

    static byte[] png(String path) {
        int hash = path.hashCode();
        int r = 64 + (hash & 0x7f), g = 64 + ((hash >> 8) & 0x7f), b = 64 + ((hash >> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < SIZE; y++) {
            raw.write(0);
            for (int x = 0; x < SIZE; x++) {
                int dx = x - SIZE / 2, dy = y - SIZE / 2;
                boolean inside = dx * dx + dy * dy < (SIZE / 2 - 2) * (SIZE / 2 - 2);
                raw.write(inside ? r : 240);
                raw.write(inside ? g : 240);
                raw.write(inside ? b : 240);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(SIZE);
            h.writeInt(SIZE);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(data, "IHDR", header.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            byte[] buffer = new byte[SIZE * SIZE * 4];
            int n = deflater.deflate(buffer);
            byte[] compressed = new byte[n];
            System.arraycopy(buffer, 0, compressed, 0, n);
            chunk(data, "IDAT", compressed);
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        out.writeInt(body.length);
        byte[] name = type.getBytes("US-ASCII");
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
