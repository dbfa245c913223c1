/*
 * Builder for IntListData. Each mutator calls copyOnWrite, edits the wrapped instance through a
 * static helper on IntListData and returns this for chaining. The getters read straight from that
 * instance.
 */
package ads.core;

import java.util.Collections;
import java.util.List;

public final class IntListBuilder extends GeneratedMessageLite.Builder<IntListData, IntListBuilder> implements IntListDataView {
    /**
     * The marker is ignored; this just delegates to the no-argument constructor.
     */
    public IntListBuilder(BuilderMarker marker) {
        this();
    }

    @Override // core.IntListDataView
    public int getValue(int index) {
        return this.instance.getValue(index);
    }

    public IntListBuilder addAllValues(Iterable<? extends Integer> iterable) {
        // copyOnWrite comes first so the edit lands on the builder's own copy rather than on a
        // shared instance such as the default one.
        copyOnWrite();
        IntListData.addAllValues(this.instance, iterable);
        return this;
    }

    public IntListBuilder addValue(int value) {
        copyOnWrite();
        IntListData.addValue(this.instance, value);
        return this;
    }

    public IntListBuilder clearValues() {
        copyOnWrite();
        IntListData.clearValues(this.instance);
        return this;
    }

    public IntListBuilder clearFlags() {
        copyOnWrite();
        IntListData.clearFlags(this.instance);
        return this;
    }

    public IntListBuilder setValueAt(int index, int value) {
        copyOnWrite();
        IntListData.setValueAt(this.instance, index, value);
        return this;
    }

    public IntListBuilder setBytes(ByteString bytes) {
        copyOnWrite();
        IntListData.setBytes(this.instance, bytes);
        return this;
    }

    @Override // core.IntListDataView
    public int getValueCount() {
        return this.instance.getValueCount();
    }

    @Override // core.IntListDataView
    public ByteString getBytes() {
        return this.instance.getBytes();
    }

    @Override // core.IntListDataView
    public List<Integer> getValueList() {
        // Read-only wrapper, so values change only through the builder's mutators.
        return Collections.unmodifiableList(this.instance.getValueList());
    }

    @Override // core.IntListDataView
    public boolean hasBytes() {
        return this.instance.hasBytes();
    }

    public IntListBuilder() {
        // Starts from IntListData's default instance, which the first mutation copies.
        super(IntListData.getDefaultInstance());
    }
}
