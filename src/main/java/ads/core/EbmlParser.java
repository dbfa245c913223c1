/*
 * Pulls one EBML element at a time from an ExtractorInput and reports it to the listener's output
 * as an integer, a string, a float, binary data, or the start or end of a master element. Open
 * master elements sit on a stack with their end offsets, and each call first closes the innermost
 * one whose end the peek position has reached. parseState lets a read that fails partway resume
 * without reading the ID again. setListener must be called before readElement, and reset clears
 * the stack and the reader state.
 */
package ads.core;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlParser {
  public ElementListener listener;
  /**
   * 0 means the next bytes are an element ID, 1 that the ID is in elementId but the size is not
   * yet read, and 2 that both have been read.
   */
  public int parseState;
  /**
   * Eight bytes, which is enough for the widest integer or float payload and for the four-byte
   * resync peek.
   */
  public final byte[] scratch;
  /**
   * Headers of the open master elements, innermost on top, each holding its end offset.
   */
  public final ArrayDeque elementStack;
  public final VarintReader varintReader;
  public int elementId;
  public long elementSize;

  public EbmlParser() {
    scratch = new byte[8];
    elementStack = new ArrayDeque();
    varintReader = new VarintReader();
  }

  public final void setListener(ElementListener listener) {
    this.listener = listener;
  }

  public final void reset() {
    parseState = 0;
    elementStack.clear();
    varintReader.reset();
  }

  public final boolean readElement(ExtractorInput input) throws IOException {
    Assertions.checkNotNull(listener);
    while (true) {
      ElementHeader topElement = (ElementHeader) elementStack.peek();
      // Closing a master element takes a whole call: its end is reported and true is returned
      // before any further element is read.
      if (topElement != null && input.getPeekPosition() >= ElementHeader.getEndPosition(topElement)) {
        int id = ElementHeader.getId((ElementHeader) elementStack.pop());
        ((ElementSink) listener).output.endMasterElement(id);
        return true;
      }

      if (parseState == 0) {
        long id = varintReader.readVarint(input, true, false, 4);
        // On -2 from the reader, a byte-by-byte scan runs until an ID of four bytes or fewer
        // matches one of four fixed values, all of which are listed as master IDs below. The
        // matched ID is consumed and parsing goes on with it.
        if (id == -2L) {
          // Resynchronize on the next level-1 element ID.
          input.resetPeekPosition();
          while (true) {
            input.peekFully(scratch, 0, 4);
            int length = VarintReader.getVarintLength(scratch[0]);
            if (length != -1 && length <= 4) {
              int candidateId = (int) VarintReader.readUnsignedValue(scratch, length, false);
              if (candidateId == 357149030
                  || candidateId == 524531317
                  || candidateId == 475249515
                  || candidateId == 374648427) {
                input.skipFully(length);
                id = candidateId;
                break;
              }
            }
            // On no match, one byte is dropped and the next offset is tried.
            input.skipFully(1);
          }
        }
        // On -1 from the reader, readElement returns false and reports nothing.
        if (id == -1L) {
          return false;
        }
        elementId = (int) id;
        // State 1 is stored before the size is read, so if that read throws, the next call goes
        // straight to reading the size for the same elementId.
        parseState = 1;
        elementSize = varintReader.readVarint(input, false, true, 8);
        parseState = 2;
      } else if (parseState == 1) {
        elementSize = varintReader.readVarint(input, false, true, 8);
        parseState = 2;
      }

      ElementSink sink = (ElementSink) listener;
      switch (elementId) {
        // Unsigned integer elements.
        case 131:
        case 136:
        case 155:
        case 159:
        case 176:
        case 179:
        case 186:
        case 215:
        case 231:
        case 238:
        case 241:
        case 251:
        case 16871:
        case 16980:
        case 17029:
        case 17143:
        case 18401:
        case 18408:
        case 20529:
        case 20530:
        case 21420:
        case 21432:
        case 21680:
        case 21682:
        case 21690:
        case 21930:
        case 21938:
        case 21945:
        case 21946:
        case 21947:
        case 21948:
        case 21949:
        case 21998:
        case 22186:
        case 22203:
        case 25188:
        case 30114:
        case 30321:
        case 2352003:
        case 2807729: {
          // Integers are big-endian and at most eight bytes long, so a two-byte payload 01 02
          // reports 258.
          if (elementSize > 8L) {
            throw ParserException.create("Invalid integer size: " + elementSize, null);
          }
          long value = readUnsignedInt(input, (int) elementSize);
          sink.output.integerElement(elementId, value);
          parseState = 0;
          return true;
        }
        // String elements.
        case 134:
        case 17026:
        case 21358:
        case 2274716: {
          if (elementSize > 2147483647L) {
            throw ParserException.create("String element size: " + elementSize, null);
          }
          int stringLen = (int) elementSize;
          String text = "";
          if (stringLen != 0) {
            byte[] bytes = new byte[stringLen];
            input.readFully(bytes, 0, stringLen);
            // Trailing zero bytes are dropped, so "ab" followed by three zeros reports "ab". A
            // zero size reports an empty string without reading any bytes.
            while (stringLen > 0 && bytes[stringLen - 1] == 0) {
              stringLen--;
            }
            text = new String(bytes, 0, stringLen);
          }
          sink.output.stringElement(elementId, text);
          parseState = 0;
          return true;
        }
        // Master elements.
        case 160:
        case 166:
        case 174:
        case 183:
        case 187:
        case 224:
        case 225:
        case 16868:
        case 18407:
        case 19899:
        case 20532:
        case 20533:
        case 21936:
        case 21968:
        case 25152:
        case 28032:
        case 30113:
        case 30320:
        case 290298740:
        case 357149030:
        case 374648427:
        case 408125543:
        case 440786851:
        case 475249515:
        case 524531317: {
          long payloadPosition = input.getPeekPosition();
          // End offset equals payload start plus size. For example, a payload at 100 with size 50
          // closes once a later call sees the peek position at 150.
          long endPosition = elementSize + payloadPosition;
          elementStack.push(new ElementHeader(elementId, endPosition, null));
          sink.output.startMasterElement(elementId, payloadPosition, elementSize);
          parseState = 0;
          return true;
        }
        // Binary elements.
        case 161:
        case 163:
        case 165:
        case 16877:
        case 16981:
        case 18402:
        case 21419:
        case 25506:
        case 30322: {
          // The payload is left for the output to take from input, with the size narrowed to int.
          sink.output.binaryElement(elementId, (int) elementSize, input);
          parseState = 0;
          return true;
        }
        // Float elements.
        case 181:
        case 17545:
        case 21969:
        case 21970:
        case 21971:
        case 21972:
        case 21973:
        case 21974:
        case 21975:
        case 21976:
        case 21977:
        case 21978:
        case 30323:
        case 30324:
        case 30325: {
          long floatSize = elementSize;
          if (floatSize != 4L && floatSize != 8L) {
            throw ParserException.create("Invalid float size: " + floatSize, null);
          }
          int floatBytes = (int) floatSize;
          // A four-byte payload is read as float bits and an eight-byte payload as double bits,
          // and both are widened to double.
          long bits = readUnsignedInt(input, floatBytes);
          double floatValue = floatBytes == 4
              ? Float.intBitsToFloat((int) bits)
              : Double.longBitsToDouble(bits);
          sink.output.floatElement(elementId, floatValue);
          parseState = 0;
          return true;
        }
        // Unknown elements are skipped.
        default:
          // An unlisted ID is skipped, and break only leaves the switch, so the loop reads the
          // next element within the same call.
          input.skipFully((int) elementSize);
          parseState = 0;
          break;
      }
    }
  }

  public final long readUnsignedInt(ExtractorInput input, int length) throws IOException {
    input.readFully(scratch, 0, length);
    long value = 0L;
    for (int i = 0; i < length; i++) {
      // Folds the bytes big-endian. length must be between 0 and 8, the size of scratch.
      value = (value << 8) | (scratch[i] & 0xFF);
    }
    return value;
  }
}
