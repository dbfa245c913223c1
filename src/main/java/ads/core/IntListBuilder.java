package ads.core;

import java.util.Collections;
import java.util.List;

public final class IntListBuilder extends ProtoBuilder<IntListData, IntListBuilder> implements IntListDataView {
    public IntListBuilder(BuilderMarker marker) {
        this();
    }

    @Override // core.IntListDataView
    public int getValue(int index) {
        return ((IntListData) this.instance).getValue(index);
    }

    public IntListBuilder addAllValues(Iterable<? extends Integer> iterable) {
        ensureMutable();
        IntListData.addAllValues((IntListData) this.instance, iterable);
        return this;
    }

    public IntListBuilder addValue(int value) {
        ensureMutable();
        IntListData.addValue((IntListData) this.instance, value);
        return this;
    }

    public IntListBuilder clearValues() {
        ensureMutable();
        IntListData.clearValues((IntListData) this.instance);
        return this;
    }

    public IntListBuilder clearFlags() {
        ensureMutable();
        IntListData.clearFlags((IntListData) this.instance);
        return this;
    }

    public IntListBuilder setValueAt(int index, int value) {
        ensureMutable();
        IntListData.setValueAt((IntListData) this.instance, index, value);
        return this;
    }

    public IntListBuilder setBytes(ByteData bytes) {
        ensureMutable();
        IntListData.setBytes((IntListData) this.instance, bytes);
        return this;
    }

    @Override // core.IntListDataView
    public int getValueCount() {
        return ((IntListData) this.instance).getValueCount();
    }

    @Override // core.IntListDataView
    public ByteData getBytes() {
        return ((IntListData) this.instance).getBytes();
    }

    @Override // core.IntListDataView
    public List<Integer> getValueList() {
        return Collections.unmodifiableList(((IntListData) this.instance).getValueList());
    }

    @Override // core.IntListDataView
    public boolean hasBytes() {
        return ((IntListData) this.instance).hasBytes();
    }

    public IntListBuilder() {
        super(IntListData.getDefaultInstance());
    }
}
