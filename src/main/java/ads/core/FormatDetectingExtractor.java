package ads.core;

import java.io.IOException;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

import ads.core.A0_2;
import ads.core.F3_2;
import ads.core.I3_2;
import ads.core.K3_2;
import ads.core.O3_2;
import ads.core.Q3_2;
import ads.core.Qj0;
import ads.core.l1_2;
import ads.core.x0_2;

public final class FormatDetectingExtractor implements x0_2 {
    public O3_2 streamReader;
    public A0_2 trackOutput;

    public boolean streamReaderInitialized;

    @Override
    public final boolean c(ExtractorInput extractorInput) throws IOException {
        try {
            return detectStreamReader(extractorInput);
        } catch (ParserException e) {
            return false;
        }
    }

    @EnsuresNonNullIf(expression = "streamReader", result = true)
    public final boolean detectStreamReader(ExtractorInput extractorInput) throws IOException {
        I3_2 header = new I3_2();
        boolean matchesHeader = header.b(extractorInput, true) && (header.a & 2) == 2;
        if (!matchesHeader) {
            return false;
        } else {
            int min = Math.min(header.e, 8);
            ParsableByteArray buffer = new ParsableByteArray(min);
            extractorInput.peekFully(buffer.getData(), 0, min);
            buffer.setPosition(0);
            if (buffer.bytesLeft() >= 5 && buffer.readUnsignedByte() == 127 && buffer.readUnsignedInt() == 1179402563L) {
                streamReader = new F3_2();
            } else {
                buffer.setPosition(0);
                boolean matched;
                try {
                    matched = l1_2.d(1, buffer, true);
                } catch (ParserException e) {
                    matched = false;
                }
                if (matched) {
                    streamReader = new Q3_2();
                } else {
                    buffer.setPosition(0);
                    if (K3_2.j(buffer)) {
                        streamReader = new K3_2();
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }


    @Override
    public final void a(long position, long timeUs) {
        O3_2 reader = this.streamReader;
        if (reader != null) {
            reader.i(position, timeUs);
        }
    }

    @Override
    public final int d(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
        Assertions.checkStateNotNull(trackOutput);

        if (streamReader == null) {
            if (!detectStreamReader(extractorInput)) {
                throw ParserException.create("Failed to determine bitstream type", null);
            }
            extractorInput.resetPeekPosition();
        }

        if (!streamReaderInitialized) {
            TrackOutput track = trackOutput.v(0, 1);
            trackOutput.f();
            streamReader.g(trackOutput, track);
            streamReaderInitialized = true;
        }

        return streamReader.d(extractorInput, positionHolder);
    }


    @Override
    public final void e(A0_2 output) {
        this.trackOutput = output;
    }

    @Override
    public final List zzd() {
        return Qj0.x();
    }

    @Override
    public final x0_2 zzc() {
        return this;
    }
}
