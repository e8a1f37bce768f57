/*
 * Builds a print job for a 28-column, 576-dot-wide printer as a queue of integer codes, in the
 * order the calls were made: text, raw bytes, formatted lines, and QR codes drawn as graphics
 * rows. Text is kept in a side list, and a null entry in the queue marks its place, so getQueue
 * can encode it later with a given charset or, with no charset, through the built-in character
 * table. getQueue then adds the trailing carriage returns and passes everything through filter.
 * filter keeps only known control sequences and copies graphics payloads unchecked. toString
 * renders the same queue as readable text for inspection.
 */
package at.hale.toolkit;

import android.util.SparseIntArray;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("ForLoopReplaceableByForEach")
public class PrintJob {

    /**
     * Characters per printed line at normal width; appendLine halves it for double width, giving
     * 14.
     */
    public static final int TPD01_LINE_WIDTH = 28;
    /**
     * Printable width in dots, used by findStretch and findOffset to size and place QR graphics.
     */
    public static final int TPD01_LINE_WIDTH_PIXELS = 576;
    /**
     * Prefix byte for the two-byte header, footer and graphics-line sequences; filter accepts it
     * only when followed by 0x30, 0x31 or 0x18.
     */
    static final int HALE = 0x04; //\o004 Header/Footer/Graphics
    public static final String HEADER = new String(new byte[] { HALE, 0x30 });
    public static final String FOOTER = new String(new byte[] { HALE, 0x31 });
    /**
     * Starts a graphics row; appendGfx follows it with the byte count, offset, stretch index and
     * stretch factor, then the row bytes.
     */
    static final String GRAPHICS_LINE = new String(new byte[] { HALE, 0x18 });
    private static final int DOUBLE_WIDTH_INT = 0x0E; //\o016 Double Width
    static final int ESCAPE = 0x1B; //\o033 Escape
    public static final String LINE_FEED_OFF = new String(new byte[] { ESCAPE, 0x30 });
    public static final String LINE_FEED_ON = new String(new byte[] { ESCAPE, 0x31 });
    public static final String ITALIC = new String(new byte[] { ESCAPE, 0x76 });
    public static final String DOUBLE_WIDTH = new String(new byte[] { DOUBLE_WIDTH_INT });
    public static final String DOUBLE_HEIGHT = new String(new byte[] { ESCAPE, 0x77 });
    /**
     * Three-byte draft toggle; filter rebuilds it only when the third byte is 0x08 or 0x00.
     */
    public static final String DRAFT_ON = new String(new byte[] { ESCAPE, 0x71, 0x08 });
    public static final String DRAFT_OFF = new String(new byte[] { ESCAPE, 0x71, 0x00 });

    /**
     * Output codes in append order; each null marks the position of the next unread entry of
     * mStringData, so both lists must grow together through append(String).
     */
    private final LinkedList<Integer> mQueue = new LinkedList<>();
    private final List<String> mStringData = new ArrayList<>();
    /**
     * Caller-chosen identifier; null when built with the no-argument constructor.
     */
    private final String mId;

    /**
     * Number of carriage returns added after the content by getQueue and toString; zero or a
     * negative value adds none.
     */
    private int mSpacingLines = 4;

    public enum Align { LEFT, CENTER, RIGHT }

    static final int CR = 0x0D; //\r

    private static final int SPACE = 0x20; // space

    private static final int LF = 0x0A; //\n

    public PrintJob() {
        this(null);
    }

    public PrintJob(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * Queues the given text.
     *
     * @param data The String data to store.
     * @return This object.
     */
    public PrintJob append(String data) {
        // The text stays in mStringData and a null marks its place, so encoding is deferred until
        // getQueue knows the charset.
        mStringData.add(data);
        mQueue.add(null);
        return this;
    }

    public PrintJob append(char data) {
        // Treated as a one-character string, so it goes through the same conversion as other text.
        return append(new String(new char[] { data }));
    }

    public PrintJob append(byte[] data) {
        // Masked to 0..255 so bytes above 0x7F are queued as positive codes; these raw values skip
        // text conversion but still pass through filter.
        for (byte datum : data) mQueue.add(datum & 0xFF);
        return this;
    }

    public PrintJob append(int[] data) {
        // Queued unchanged; filter later turns values below 32 that are not allowed control codes
        // into spaces.
        for (int datum : data) mQueue.add(datum);
        return this;
    }
    
    public PrintJob appendGfx(byte[] data, int offSet, int stretch, int overStretch) {
        mQueue.add(GRAPHICS_LINE.codePointAt(0));
        mQueue.add(GRAPHICS_LINE.codePointAt(1));
        // filter reads this count and lets exactly count + 3 following values pass unchecked:
        // offset, stretch, factor and the row bytes.
        mQueue.add(data.length);
        mQueue.add(offSet);
        mQueue.add(stretch);
        mQueue.add(overStretch);
        // Row bytes are queued as signed values, so bytes with the high bit set appear negative;
        // filter does not inspect them because they fall inside the counted graphics payload.
        for (byte datum : data) mQueue.add((int) datum);
        return this;
    }

    /**
     * Queues one printed line ending in a carriage return, prefixed with the chosen style codes
     * and padded for the alignment; text longer than the line width is split into width-sized
     * chunks, each queued as its own styled line.
     */
    public PrintJob appendLine(String s, Align align, boolean italic, boolean doubleWidth, boolean doubleHeight, boolean draftOn) {
        if (s == null) s = "";
        // Draft mode is dropped whenever either enlarged size is requested.
        if (doubleWidth || doubleHeight) draftOn = false;
        // 28 columns normally, 14 at double width; double height does not change the column count.
        final int max = (int)((float)TPD01_LINE_WIDTH / (doubleWidth ? 2 : 1));
        if (s.length() > max) {
            // Example: 30 characters at normal width give a 28-character chunk and a 2-character
            // chunk, and only the short chunk receives visible padding.
            for (int i = 0; i < s.length(); i = i +max) {
                appendLine(s.substring(i, Math.min(s.length(), i+max)), align, italic, doubleWidth, doubleHeight, draftOn);
            }
        } else {
            final StringBuilder out = new StringBuilder();
            if (italic) out.append(ITALIC);
            if (doubleWidth) out.append(DOUBLE_WIDTH);
            if (doubleHeight) out.append(DOUBLE_HEIGHT);
            if (draftOn) out.append(DRAFT_ON);
            // A full-width line has no room to pad, so alignment is ignored.
            if (s.length() == max) align = Align.LEFT;
            switch (align) {
                case CENTER:
                    // Pads left by half the free columns, rounded: 5 characters in 28 columns give
                    // round(11.5) = 12 spaces.
                    out.append(new String(new char[Math.max(0, Math.round((max - s.length()) / 2.0f))]).replace('\0', ' ')).append(s);
                    break;
                case RIGHT:
                    // Pads left by all free columns so the text ends at the last column.
                    out.append(new String(new char[Math.max(0, max - s.length())]).replace('\0', ' ')).append(s);
                    break;
                default:
                    out.append(s);
            }
            // The carriage return ends the line; filter also turns line feeds into this code.
            s = out.append('\r').toString();
            append(s);
        }
        return this;
    }

    /**
     * Renders content as a QR code and queues it as graphics rows, scaled to roughly size times
     * the paper width and placed by position; null content or an encoding failure queues nothing.
     */
    public PrintJob appendQr(String content, double size, Align position, ErrorCorrectionLevel ecc) {
        final BitMatrix matrix;
        if (content != null) {
            final QRCodeWriter writer = new QRCodeWriter();
            final Map<EncodeHintType, Object> hints = new HashMap<>();
            // Error correction defaults to level H when none is given.
            hints.put(EncodeHintType.ERROR_CORRECTION, ecc == null ? ErrorCorrectionLevel.H : ecc);
            BitMatrix tempMatrix;
            try {
                // The matrix is requested at 64 by 64; any blank border the writer leaves around
                // the symbol is cropped below using the bounding box.
                tempMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 64, 64, hints);
            } catch (WriterException e) {
                e.printStackTrace();
                tempMatrix = null;
            }
            matrix = tempMatrix;
        } else {
            matrix = null;
        }

        if (matrix != null) {
            final int[] firstPixelXY = findStartXY(matrix);
            final int[] lastPixelXY = findEndXY(matrix);
            // Blank columns on both sides together. Example: width 64, first dark column 4 and
            // last dark column 59 give 63 - 59 + 4 = 8, so usedWidth is 56.
            final int totalOffsetX = (matrix.getWidth() - 1) - lastPixelXY[0] + firstPixelXY[0];
            final int usedWidth = matrix.getWidth() - totalOffsetX;
            // Continuing the example with size 0.5, the target is 288 dots; factor 4 gives 224
            // dots and factor 8 gives 448, and 224 is closer, so index 2 is chosen.
            final int stretch = findStretch(usedWidth, size);
            // For CENTER that leaves (576 - 224) / 2 = 176 dots, giving 5 whole bytes of offset
            // and 4 leftover source pixels.
            final int[] offSet = findOffset(usedWidth, stretch, position);
            // Up to that many left-border pixels are kept in each row to supply the sub-byte
            // shift, limited by how much border exists.
            final int usedOffSet = Math.min(firstPixelXY[0], offSet[1]);
            // Whole bytes of unused columns trimmed from each row; in the example (8 - 4) / 8 = 0.
            final int nBytes = (totalOffsetX - usedOffSet) / 8;
            // Only rows from the first to the last dark row are sent.
            for (int i = firstPixelXY[1]; i <= lastPixelXY[1]; i++) {
                final BitArray row = matrix.getRow(i, null);
                final byte[] bytes = new byte[row.getSizeInBytes()-nBytes];
                // Copies the row's bits, starting at the first kept border column, into the byte
                // array, most significant bit first.
                row.toBytes(firstPixelXY[0]-usedOffSet, bytes, 0, row.getSizeInBytes()-nBytes);
                appendGfx(bytes, offSet[0], stretch, STRETCHES[stretch]);
            }
        }
        return this;
    }

    public PrintJob setSpacingLines(int length) {
        mSpacingLines = length;
        return this;
    }

    /**
     * Each null is replaced by the next stored string, encoded with charset when given or
     * character by character through convert otherwise; then the spacing carriage returns are
     * added and the result is filtered. mQueue itself is not changed, so this can be called again.
     */
    LinkedList<Integer> getQueue(Charset charset) {
        final LinkedList<Integer> queue = new LinkedList<>();
        int stringDataPoint = 0;
        for (Integer data : mQueue) {
            if (data == null) {
                final String s = mStringData.get(stringDataPoint);
                if (charset == null) {
                    for (int j = 0; j < s.length(); j++) {
                        queue.add(convert(s.charAt(j)));
                    }
                } else {
                    // Encoded bytes are masked to 0..255; multi-byte encodings produce one queue
                    // entry per byte.
                    for (byte datum : s.getBytes(charset)) queue.add(datum & 0xFF);
                }
                stringDataPoint++;
            } else {
                queue.add(data);
            }
        }
        for (int i = 0; i < mSpacingLines; i++) {
            queue.add(CR);
        }
        return filter(queue);
    }
    
    /**
     * Renders the queue as readable text: raw codes become characters, known style sequences
     * become short tags such as \h and \dw, and carriage returns become newlines. Text is shown
     * before any charset or table conversion.
     */
    @Override 
    public String toString() {
        final StringBuilder out = new StringBuilder();
        int stringDataPoint = 0;
        for (Integer data : mQueue) {
            if (data == null) {
                out.append(mStringData.get(stringDataPoint));
                stringDataPoint++;
            } else {
                // Negative values, as queued by appendGfx, are masked back to 0..255 before being
                // turned into a character.
                out.append(new String(new int[] { data < 0 ? data & 0xFF : data }, 0, 1));
            }
        }
        for (int i = 0; i < mSpacingLines; i++) {
            out.append('\r');
        }
        // CR is replaced last, so the multi-byte tags are matched first; graphics sequences and
        // line-feed toggles remain as raw characters.
        return out.toString()
                .replace(HEADER, "\\h")
                .replace(FOOTER, "\\f")
                .replace(ITALIC, "\\i")
                .replace(DOUBLE_WIDTH, "\\dw")
                .replace(DOUBLE_HEIGHT, "\\dh")
                .replace(DRAFT_ON, "\\d1")
                .replace(DRAFT_OFF, "\\d0")
                .replace("\r", "\n");
    }

    /**
     * Walks the codes as a small state machine. An ESC or HALE code is held back until the next
     * code shows whether it starts an accepted sequence, and graphics payloads are copied without
     * checks. Line feeds become carriage returns, any other code below 32 becomes a space, and a
     * rejected sequence becomes one space per code it consumed. An ESC or HALE as the very last
     * code is dropped.
     */
    private static LinkedList<Integer> filter(LinkedList<Integer> queue) {
        final int[] allowed = new int[] { CR, DOUBLE_WIDTH_INT, HALE, LF, ESCAPE };
        final int[] halesAllowed = new int[] { 48, 49, 24 };
        final int[] alsoAllowed = new int[] { ITALIC.codePointAt(1), DOUBLE_HEIGHT.codePointAt(1), DRAFT_ON.codePointAt(1), DRAFT_OFF.codePointAt(1), LINE_FEED_OFF.codePointAt(1), LINE_FEED_ON.codePointAt(1) };
        // Third code allowed after ESC 0x71; both draft states are accepted and rebuilt as ESC
        // 0x71 followed by that code.
        final Integer[] specialAllowed = new Integer[] { DRAFT_ON.codePointAt(2), DRAFT_OFF.codePointAt(2), DRAFT_OFF.codePointAt(2) };

        final LinkedList<Integer> out = new LinkedList<>();
        // Counts graphics payload codes still to pass; null until the length code after HALE 0x18
        // has been read.
        Integer gfxValuesLeft = null;
        boolean isGfxData = false;
        boolean hasEscape = false;
        boolean draftEscape = false;
        boolean hasHale = false;
        for (Integer i : queue) {
            int data = i;
            if (isGfxData) {
                // The length code L is copied and sets the count to L + 3. Example: L = 0 lets
                // exactly three more codes (offset, stretch, factor) through, and the third one
                // ends graphics mode.
                if (gfxValuesLeft == null) gfxValuesLeft = data +3;
                else {
                    if (gfxValuesLeft <= 1) {
                        gfxValuesLeft = null;
                        isGfxData = false;
                    } else gfxValuesLeft--;
                }
            } else if (hasHale) {
                boolean ok = false;
                for (int allow : halesAllowed) {
                    if (allow == data) {
                        ok = true;
                        break;
                    }
                }
                if (ok) {
                    if (data == GRAPHICS_LINE.codePointAt(1)) isGfxData = true;
                    // The held HALE is written before the accepted second code, which is added at
                    // the end of the loop.
                    out.add(HALE);
                } else {
                    // Both the HALE and the unknown code become spaces.
                    out.add(SPACE);
                    data = SPACE;
                }
                hasHale = false;
            } else if (hasEscape) {
                boolean ok = false;
                if (draftEscape) {
                    for (Integer allow : specialAllowed) {
                        if (allow.equals(data)) {
                            ok = true;
                            break;
                        }
                    }
                    // Rebuilds the full three-code sequence, because the held ESC and 0x71 were
                    // not written earlier.
                    if (ok) {
                        out.add(ESCAPE);
                        out.add(DRAFT_ON.codePointAt(1));
                        hasEscape = false;
                        draftEscape = false;
                    } else {
                        // ESC, 0x71 and the unknown third code become three spaces in total.
                        out.add(SPACE);
                        out.add(SPACE);
                        hasEscape = false;
                        draftEscape = false;
                        data = SPACE;
                    }
                } else {
                    for (int allow : alsoAllowed) {
                        if (allow == data) {
                            ok = true;
                            break;
                        }
                    }
                    if (ok) {
                        // 0x71 needs one more code, so both ESC and 0x71 stay held and hasEscape
                        // stays set.
                        if (data == DRAFT_ON.codePointAt(1)) {
                            draftEscape = true;
                            continue;
                        }
                        out.add(ESCAPE);
                        hasEscape = false;
                    } else {
                        out.add(SPACE);
                        hasEscape = false;
                        data = SPACE;
                    }
                }
            } else if (data < 32) {
                boolean ok = false;
                for (int allow : allowed) {
                    if (allow == data) {
                        ok = true;
                        break;
                    }
                }
                if (ok) {
                    if (data == HALE) {
                        hasHale = true;
                        continue;
                    }
                    // Line feeds are printed as carriage returns.
                    if (data == LF) data = CR;
                    if (data == ESCAPE) {
                        hasEscape = true;
                        continue;
                    }
                } else {
                    data = SPACE;
                }
            }
            out.add(data);
        }
        return out;
    }

    /**
     * A table entry wins; otherwise characters up to 126 pass through and anything else becomes a
     * space. SparseIntArray.get returns 0 for a missing key, which is why 0 means not found.
     */
    private static int convert(char i) {
        final int conversionPoint = CONVERSION_TABLE.get(i);
        if (conversionPoint == 0 && i <= 126) return i;
        return conversionPoint == 0 ? SPACE : conversionPoint;
    }

    /**
     * Returns the leftmost dark column over all rows and the topmost dark row, stopping early once
     * column 0 is reached; an all-blank matrix returns its width and height.
     */
    private static int[] findStartXY(BitMatrix matrix) {
        int y = matrix.getHeight();
        int x = matrix.getWidth() ;
        for (int i = 0; i < matrix.getHeight(); i++) {
            final BitArray row = matrix.getRow(i, null);
            for (int j = 0; j < row.getSize(); j++) {
                if (row.get(j)) {
                    y = Math.min(y, i);
                    x = Math.min(x, j);
                    break;
                }
            }
            if (x < 1) break;
        }
        return new int[] {x, y};
    }

    /**
     * Returns the rightmost dark column and the bottommost dark row, scanning upwards and stopping
     * once the last column is reached; an all-blank matrix returns -1, -1.
     */
    private static int[] findEndXY(BitMatrix matrix) {
        int x = -1;
        int y = -1;
        for (int i = matrix.getHeight()-1; i > -1; i--) {
            final BitArray row = matrix.getRow(i, null);
            for (int j = row.getSize()-1; j > -1; j--) {
                if (row.get(j)) {
                    y = Math.max(y, i);
                    x = Math.max(x, j);
                    break;
                }
            }
            if (x > row.getSize() -2) break;
        }
        return new int[] {x, y};
    }

    /**
     * Scale factors selectable for graphics rows; appendGfx sends both the index and the factor.
     */
    private static final int[] STRETCHES = new int[] { 1, 2, 4, 8, 16 };

    /**
     * Picks the factor whose scaled width is nearest to paperRatio times 576 dots, capped at 576.
     * Ties go to the larger factor, and a choice wider than the paper falls back to the largest
     * factor below the target.
     */
    private static int findStretch(int totalNeededX, double paperRatio) {
        int minStretch = 0;
        int maxStretch = STRETCHES.length-1;
        int usedStretch;
        paperRatio = (int)(paperRatio * TPD01_LINE_WIDTH_PIXELS);
        paperRatio = Math.min(paperRatio, TPD01_LINE_WIDTH_PIXELS);
        for (int i = 0; i < STRETCHES.length; i++) {
            // minStretch ends as the largest factor still narrower than the target, or index 0 if
            // none is.
            if (STRETCHES[i] * totalNeededX < paperRatio) minStretch = i;
            else break;
        }
        for (int i = STRETCHES.length-1; i > -1; i--) {
            // maxStretch ends as the smallest factor wider than the target, or the last index if
            // none is.
            if (STRETCHES[i] * totalNeededX > paperRatio) maxStretch = i;
            else break;
        }
        if (STRETCHES[maxStretch] * totalNeededX - paperRatio <=  paperRatio - STRETCHES[minStretch] * totalNeededX) {
            usedStretch = maxStretch;
        } else {
            usedStretch = minStretch;
        }
        if (STRETCHES[usedStretch] * totalNeededX > TPD01_LINE_WIDTH_PIXELS) {
            return minStretch;
        }
        return usedStretch;
    }

    /**
     * Splits the free space left of the image into whole bytes of stretched data and leftover
     * source pixels; CENTER uses half the free space, RIGHT all of it and LEFT none.
     */
    private static int[] findOffset(int totalNeededX, int stretch, Align alignment) {
        if (alignment == Align.LEFT) return new int[] {0, 0};
        final int chunk = alignment == Align.CENTER ? 2 : 1;
        int freeSpace = (TPD01_LINE_WIDTH_PIXELS - (STRETCHES[stretch] * totalNeededX)) / chunk;
        int byteAddition = freeSpace / STRETCHES[stretch] / 8;
        // The remainder after the whole bytes, converted back to unstretched pixels by dividing by
        // the factor.
        int pixelAddition = ((freeSpace - (STRETCHES[stretch] *byteAddition*8)) / STRETCHES[stretch]);
        return new int[] { byteAddition, pixelAddition };
    }

    /**
     * Maps Unicode code points to printer character codes 127 to 255; convert reads it when no
     * charset is given.
     */
    private static final SparseIntArray CONVERSION_TABLE = new SparseIntArray() {{
        //Replacement table
        put(731, 127);
        put(8364, 128);
        put(252, 129);
        put(233, 130);
        put(226, 131);
        put(228, 132);
        put(224, 133);
        put(229, 134);
        put(231, 135);
        put(234, 136);
        put(235, 137);
        put(232, 138);
        put(239, 139);
        put(238, 140);
        put(236, 141);
        put(196, 142);
        put(197, 143);
        put(201, 144);
        put(198, 145);
        put(596, 146);
        put(244, 147);
        put(246, 148);
        put(242, 149);
        put(251, 150);
        put(249, 151);
        put(255, 152);
        put(214, 153);
        put(220, 154);
        put(162, 155);
        put(163, 156);
        put(165, 157);
        put(194, 158);
        put(402, 159);
        put(225, 160);
        put(237, 161);
        put(243, 162);
        put(250, 163);
        put(241, 164); //ñ
        put(209, 165); //Ñ
        put(337, 166);
        put(369, 167);
        put(211, 168);
        put(218, 169);
        put(336, 170);
        put(189, 171);
        put(188, 172);
        put(368, 173);
        put(171, 174);
        put(187, 175);
        put(205, 176);
        put(193, 177);
        put(9619, 178);
        put(9474, 179);
        put(9508, 180);
        put(256, 181);
        put(266, 182);
        put(274, 183);
        put(298, 184);
        put(310, 185);
        put(7776, 186);
        put(290, 187);
        put(325, 188);
        put(191, 189);
        put(161, 190);
        put(9488, 191);
        put(9492, 192);
        put(9524, 193);
        put(9516, 194);
        put(9500, 195);
        put(9472, 196);
        put(9532, 197);
        put(192, 198);
        put(199, 199);
        put(9562, 200);
        put(9556, 201);
        put(9577, 202);
        put(9574, 203);
        put(9568, 204);
        put(9552, 205);
        put(9580, 206);
        put(184, 207);
        put(240, 208);
        put(208, 209);
        put(202, 210);
        put(203, 211);
        put(200, 212);
        put(305, 213);
        put(248, 214);
        put(206, 215);
        put(207, 216);
        put(9496, 217);
        put(9484, 218);
        put(9608, 219);
        put(9604, 220);
        put(166, 221);
        put(204, 222);
        put(9600, 223);
        put(230, 224);
        put(223, 225);
        put(212, 226);
        put(210, 227);
        put(931, 228); //Σ
        put(64, 229);
        put(181, 230);
        put(254, 231);
        put(222, 232);
        put(216, 233);
        put(219, 234);
        put(217, 235);
        put(253, 236);
        put(221, 237);
        put(175, 238);
        put(180, 239);
        put(10794, 240);
        put(177, 241);
        put(8805, 242);
        put(8804, 243);
        put(190, 244);
        put(167, 245);
        put(247, 246);
        put(8776, 247);
        put(186, 248);
        put(168, 249);
        put(183, 250);
        put(185, 251);
        put(179, 252);
        put(178, 253);
        put(169, 254);
        put(711, 255);
    }};
}
