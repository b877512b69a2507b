/*
 * Hashes a byte stream incrementally with SM3. update collects bytes in the 64-byte xBuf and,
 * whenever it is full and more input follows, runs SM3.CF over it to advance the chaining value V
 * and the block counter cntBlock. doFinal hands the leftover bytes and cntBlock to SM3.padding,
 * compresses each 64-byte block of the result into V, and returns 32 bytes. State is not cleared
 * afterwards, so reset() must run before hashing another message.
 */
package cn.zenmerio.wbcloud.utils.sm3;

public class SM3Digest {
    /**
     * 分组byte长度
     */
    private static final int BLOCK_LENGTH = 64;

    private byte[] xBuf = new byte[BLOCK_LENGTH];

    /**
     * Equal to BLOCK_LENGTH, so the loop in doUpdate compresses exactly one block per call.
     */
    private static final int BUFFER_LENGTH = 64;
    private int xBufOff;

    /**
     * V状态值
     */
    private byte[] V = SM3.iv.clone();

    /**
     * cntBlock count the number of blocks accumulated.
     */
    private int cntBlock = 0;

    /**
     * 摘要byte长度
     */
    private static final int BYTE_LENGTH = 32;

    public SM3Digest() {
    }

    /**
     * Copies the buffer, offset, counter and chaining value into this object's own arrays, so the
     * two digests can continue independently from the same point.
     */
    public SM3Digest(SM3Digest t) {
        System.arraycopy(t.xBuf, 0, xBuf, 0, t.xBuf.length);
        xBufOff = t.xBufOff;
        cntBlock = t.cntBlock;
        System.arraycopy(t.V, 0, V, 0, t.V.length);
    }

    public int doFinal(byte[] out, int outOff) {
        byte[] tmp = doFinal();
        System.arraycopy(tmp, 0, out, outOff, tmp.length);

        return BYTE_LENGTH;
    }

    public void reset() {
        // byte array xBuf will be automatically overwritten as new data
        // arrives;
        // here we only need to reset other fields.
        xBufOff = 0;
        cntBlock = 0;
        // Cloned because doHash overwrites V in place; sharing SM3.iv itself would change the
        // starting value for every later digest.
        V = SM3.iv.clone();
    }

    public void update(byte in) {
        byte[] buffer = new byte[] { in };
        update(buffer, 0, 1);
    }

    public void update(byte[] in, int inOff, int len) {
        int partLen = BLOCK_LENGTH - xBufOff;
        int inputLen = len;
        int dPos = inOff;
        // Example: with xBufOff 10 and len 150, 54 bytes fill xBuf and are compressed, the loop
        // compresses 64 more, and the last 32 land in xBuf at offset 0, leaving xBufOff 32. A
        // block that is filled exactly stays buffered until more input or doFinal arrives.
        if (partLen < inputLen) {
            /**
             * 将xBuf补满并更新
             */
            System.arraycopy(in, dPos, xBuf, xBufOff, partLen);
            inputLen -= partLen;
            dPos += partLen;
            doUpdate();
            while (inputLen > BLOCK_LENGTH) {
                /**
                 * 以xBufSize为单位开始更新
                 */
                System.arraycopy(in, dPos, xBuf, 0, BLOCK_LENGTH);
                inputLen -= BLOCK_LENGTH;
                dPos += BLOCK_LENGTH;
                doUpdate();
            }
        }
        /**
         * 或者input补到xBuf里
         */
        System.arraycopy(in, dPos, xBuf, xBufOff, inputLen);
        xBufOff += inputLen;
    }

    private void doUpdate() {
        byte[] B = new byte[BLOCK_LENGTH];
        for (int i = 0; i < BUFFER_LENGTH; i += BLOCK_LENGTH) {
            System.arraycopy(xBuf, i, B, 0, B.length);
            doHash(B);
        }
        xBufOff = 0;
    }

    private void doHash(byte[] B) {
        byte[] tmp = SM3.CF(V, B);
        System.arraycopy(tmp, 0, V, 0, V.length);
        cntBlock++;
    }

    private byte[] doFinal() {
        byte[] B = new byte[BLOCK_LENGTH];
        byte[] buffer = new byte[xBufOff];
        System.arraycopy(xBuf, 0, buffer, 0, buffer.length);
        byte[] tmp = SM3.padding(buffer, cntBlock);

        for (int i = 0; i < tmp.length; i += BLOCK_LENGTH) {
            System.arraycopy(tmp, i, B, 0, B.length);
            doHash(B);
        }
        return V;
    }

    public int getDigestSize() {
        return BYTE_LENGTH;
    }
}
