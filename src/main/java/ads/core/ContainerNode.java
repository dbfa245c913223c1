/*
 * A tree node that holds child leaves and child containers in insertion order, plus a position.
 * Lookups scan only the direct children linearly and compare each child's type field with the
 * given id.
 */
package ads.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ContainerNode extends Node {
    public final List leaves;
	public final long position;
    public final List containers;

    public ContainerNode(int type, long position) {
		// Containers carry no value of their own, so null goes to the superclass.
		super(type, null);
		this.position = position;
		this.leaves = new ArrayList();
		this.containers = new ArrayList();
	}

	@Nullable
	public final ContainerNode findContainerById(int id) {
		int container_count = this.containers.size();

		for (int i = 0; i < container_count; ++i) {
			ContainerNode node = (ContainerNode) this.containers.get(i);
			if (node.type == id) return node;
		}

		return null;
	}

	@Nullable
	public final LeafNode findLeafById(int id) {
		int leaf_count = this.leaves.size();

		for (int i = 0; i < leaf_count; ++i) {
			LeafNode leaf = (LeafNode) this.leaves.get(i);
			if (leaf.type == id) return leaf;
		}

		return null;
	}

	public final void addContainer(ContainerNode node) {
		this.containers.add(node);
	}
	public final void addLeaf(LeafNode leaf) {
		this.leaves.add(leaf);
	}
	@Override
	public final String toString() {
		// Children print through Arrays.toString, so each child's own toString is used.
		return typeToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
	}
}
