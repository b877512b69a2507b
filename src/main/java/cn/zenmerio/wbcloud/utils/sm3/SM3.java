/*
 * Hashing runs in three steps: iv is the starting 32-byte chaining value, CF folds one 64-byte
 * block into it and returns the next value, and padding turns the final partial block into whole
 * blocks for the last CF calls. For example, 3 leftover bytes become one block and 56 become two.
 * All words move between bytes and ints big-endian through toInts and toBytes.
 */
package cn.zenmerio.wbcloud.utils.sm3;

/**
 * SM3 core (GB/T 32905): initial value, compression function and padding, as SM3Digest calls them.
 */
public class SM3 {

    /**
     * The eight 32-bit words are stored big-endian, so iv is 32 bytes long.
     */
    public static final byte[] iv = toBytes(new int[]{
            0x7380166f, 0x4914b2b9, 0x172442d7, 0xda8a0600,
            0xa96f30bc, 0x163138aa, 0xe38dee4d, 0xb0fb0e4e});

    /**
     * Compresses one 64-byte block B into the 32-byte chaining value V; returns the new value.
     */
    public static byte[] CF(byte[] V, byte[] B) {
        // V must hold at least 32 bytes and B at least 64, since toInts reads 4 × n bytes.
        int[] v = toInts(V, 8);
        int[] w = new int[68];
        int[] w1 = new int[64];
        int[] b = toInts(B, 16);
        System.arraycopy(b, 0, w, 0, 16);
        // Expansion: words 16..67 each come from five earlier words through p1 and rotations, so
        // the loop must run in ascending j.
        for (int j = 16; j < 68; j++) {
            w[j] = p1(w[j - 16] ^ w[j - 9] ^ rotl(w[j - 3], 15)) ^ rotl(w[j - 13], 7) ^ w[j - 6];
        }
        // w1[j] pairs word j with word j+4, which is why w needs 68 entries for 64 rounds.
        for (int j = 0; j < 64; j++) {
            w1[j] = w[j] ^ w[j + 4];
        }
        int a = v[0], bb = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7];
        for (int j = 0; j < 64; j++) {
            int t = j < 16 ? 0x79cc4519 : 0x7a879d8a;
            // j % 32 keeps the rotation in 0..31; at j = 0 rotl shifts by 0 and by 32, Java masks
            // the 32 to 0, and t comes back unchanged.
            int ss1 = rotl(rotl(a, 12) + e + rotl(t, j % 32), 7);
            int ss2 = ss1 ^ rotl(a, 12);
            int ff = j < 16 ? a ^ bb ^ c : (a & bb) | (a & c) | (bb & c);
            int gg = j < 16 ? e ^ f ^ g : (e & f) | (~e & g);
            int tt1 = ff + d + ss2 + w1[j];
            int tt2 = gg + h + ss1 + w[j];
            // The registers shift down one place each round, with c and g rotated as they move;
            // each assignment reads the old value of the register before it, so the order matters.
            d = c;
            c = rotl(bb, 9);
            bb = a;
            a = tt1;
            h = g;
            g = rotl(f, 19);
            f = e;
            e = p0(tt2);
        }
        int[] out = {a, bb, c, d, e, f, g, h};
        for (int i = 0; i < 8; i++) {
            out[i] ^= v[i];
        }
        return toBytes(out);
    }

    /**
     * Pads the last bytes of a message of which blockCount 64-byte blocks were already compressed:
     * a 1 bit, zeros, and the whole length in bits; the result is a whole number of blocks.
     */
    public static byte[] padding(byte[] in, int blockCount) {
        // k counts the zero bits after the 1 bit that bring the length to 448 mod 512. For 3
        // bytes, 25 bits give k = 423 and an output of (25 + 423 + 64) / 8 = 64 bytes. For 56
        // bytes, 449 bits give k = −1, raised to 511, and an output of 128 bytes.
        int k = 448 - (8 * in.length + 1) % 512;
        if (k < 0) {
            k += 512;
        }
        byte[] out = new byte[(8 * in.length + 1 + k + 64) / 8];
        System.arraycopy(in, 0, out, 0, in.length);
        out[in.length] = (byte) 0x80;
        // The length counts every bit of the message, including the blocks already compressed: 2
        // earlier blocks plus 3 bytes give (128 + 3) × 8 = 1048.
        long bits = (blockCount * 64L + in.length) * 8;
        for (int i = 0; i < 8; i++) {
            out[out.length - 1 - i] = (byte) (bits >>> (8 * i));
        }
        return out;
    }

    private static int rotl(int x, int n) {
        return (x << n) | (x >>> (32 - n));
    }

    private static int p0(int x) {
        return x ^ rotl(x, 9) ^ rotl(x, 17);
    }

    private static int p1(int x) {
        return x ^ rotl(x, 15) ^ rotl(x, 23);
    }

    private static int[] toInts(byte[] in, int n) {
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            out[i] = (in[4 * i] & 0xff) << 24 | (in[4 * i + 1] & 0xff) << 16
                    | (in[4 * i + 2] & 0xff) << 8 | (in[4 * i + 3] & 0xff);
        }
        return out;
    }

    private static byte[] toBytes(int[] in) {
        byte[] out = new byte[4 * in.length];
        for (int i = 0; i < in.length; i++) {
            out[4 * i] = (byte) (in[i] >>> 24);
            out[4 * i + 1] = (byte) (in[i] >>> 16);
            out[4 * i + 2] = (byte) (in[i] >>> 8);
            out[4 * i + 3] = (byte) in[i];
        }
        return out;
    }
}
