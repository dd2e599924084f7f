/*
 * Keeps adapter items in two parallel lists, the data and the view type of each position, plus a
 * table from type to the render registered for it. RecyclerView creates and binds each holder
 * through the render of that position's type. Every mutator edits both lists at the same index and
 * then sends the matching notify call. In addMore, insertMore and updateMore, a render whose data
 * is a List becomes one item per element. Items are found either by adapter position or by
 * typeIndex, the zero-based occurrence of a type, which getTypePosition turns into a position.
 */
package com.belribex.lib.recycler;

import android.util.AndroidRuntimeException;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belribex.lib.LibSDK;
import com.belribex.lib.util.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<Object> allData = new ArrayList<>();
    private List<Byte> allType = new ArrayList<>();
    /**
     * Holds one render per type. Putting a render whose type is already present replaces the
     * earlier one, so every item of that type is then created and bound by the newest render.
     */
    private SparseArray<BaseRender> typeRender = new SparseArray<>();

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the stored byte from getItemViewType widened back to int, so it finds the
        // render only when the type fits in -128..127.
        return typeRender.get(viewType).getAdapterItem(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Binds with the data stored for this position, not the render's own data field, so one
        // render serves every item of its type.
        typeRender.get(allType.get(position)).readyRender(this, holder, allData.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list asks for a full bind. Otherwise only updateRender runs, which does
        // nothing unless the render overrides it.
        if (payloads == null || payloads.size() == 0) {
            onBindViewHolder(holder, position);
        } else {
            typeRender.get(allType.get(position)).updateRender(this, holder, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return getSize();
    }

    @Override
    public int getItemViewType(int position) {
        return allType.get(position);
    }

    public void clear() {
        // Assigns new lists instead of emptying the old ones, so a list returned earlier by
        // getAllData keeps its items. Renders are dropped as well, so each type must be registered
        // again before new items are bound.
        allData = new ArrayList<>();
        allType = new ArrayList<>();
        typeRender = new SparseArray<>();

        notifyDataSetChanged();
    }

    public void init(BaseRender... baseRenders) {
        if (baseRenders == null) {
            return;
        }
        for (BaseRender baseRender : baseRenders) {
            allData.add(baseRender.getData());
            allType.add((byte) baseRender.getType());
            typeRender.put(baseRender.getType(), baseRender);
        }
        notifyDataSetChanged();
    }

    public void addOne(BaseRender baseRender) {
        if (baseRender == null) {
            return;
        }
        allData.add(baseRender.getData());
        allType.add((byte) baseRender.getType());
        typeRender.put(baseRender.getType(), baseRender);

        notifyItemInserted(getSize() - 1);
    }

    public void insertOne(BaseRender baseRender, int index) {
        if (baseRender == null) {
            return;
        }
        allData.add(index, baseRender.getData());
        allType.add(index, (byte) baseRender.getType());
        typeRender.put(baseRender.getType(), baseRender);

        notifyItemInserted(index);
    }

    public void insertMore(BaseRender baseRender, int index) {
        if (baseRender == null) {
            return;
        }
        if (index < 0 || index > getSize()) {
            return;
        }
        // Only a List or null goes to addMore at the end; other data is inserted as one item below.
        if (index == getSize() && (baseRender.getData() == null || baseRender.getData() instanceof List)) {
            addMore(baseRender);
            return;
        }

        if (baseRender.getData() == null) {
            return;
        }
        if (!(baseRender.getData() instanceof List)) {
            insertOne(baseRender, index);
            return;
        }

        // Each element becomes one item of the render's type. With four items, index 1 and a
        // two-element list, the elements land at 1 and 2 and the old item 1 moves to 3.
        List mList = (List) baseRender.getData();
        //在该位置之前插入集合
        allData.addAll(index, mList);
        allType.addAll(index, Collections.nCopies(mList.size(), (byte) baseRender.getType()));
        typeRender.put(baseRender.getType(), baseRender);

        notifyItemRangeInserted(index, mList.size());
    }

    public void addMore(BaseRender baseRender) {
        if (baseRender == null) {
            return;
        }
        if (baseRender.getData() == null) {
            addOne(baseRender);
            return;
        }
        if (!(baseRender.getData() instanceof List)) {
            throw new AndroidRuntimeException("addMore中的BaseRender的data不是list类型，请使用 addOne 方法添加");
        }
        List mList = (List) baseRender.getData();

        allData.addAll(mList);
        allType.addAll(Collections.nCopies(mList.size(), (byte) baseRender.getType()));
        typeRender.put(baseRender.getType(), baseRender);

        // The appended range starts at the old size: 4 old items plus 3 new give getSize() 7 and
        // the range 4..6. An empty list notifies a range of zero.
        notifyItemRangeInserted(getSize() - mList.size(), mList.size());
    }

    /**
     * typeIndex is the zero-based occurrence of the render's type among all items, not an
     * adapter position. It throws if that occurrence does not exist.
     */
    public void updateOne(BaseRender baseRender, int typeIndex) {
        if (baseRender == null) {
            return;
        }
        int index = getTypePosition(baseRender.getType(), typeIndex);
        // Only the data at that position changes. The render passed in is not registered, so
        // binding still uses the render already stored for its type.
        allData.set(index, baseRender.getData());
        notifyItemChanged(index);
    }

    public void updateOne(int type, Object data, int typeIndex) {
        // Changes the data field of the registered render itself. With no render of that type, get
        // returns null and setData throws NullPointerException.
        BaseRender baseRender = typeRender.get(type);
        baseRender.setData(data);
        updateOne(baseRender, typeIndex);
    }

    public void updateOne(Object data, int position) {
        allData.set(position, data);
        notifyItemChanged(position);
    }

    public void updateMore(BaseRender baseRender, int typeIndex) {
        if (baseRender == null) {
            return;
        }
        // On an empty adapter there is nothing to replace and getTypePosition would throw, so the
        // data is appended instead.
        if (getSize() == 0) {
            addMore(baseRender);
            return;
        }
        //删除全都old第一次出现的地方
        int oldSize = getSize();
        // Example: types [1,2,2,3] with type 2 and typeIndex 0 remove positions 1 and 2 and return
        // 1. A three-element list then gives [1,2,2,2,3].
        int index = removeFirst(baseRender, typeIndex);
        // The old run is already removed at this point, so the new data goes back in where that
        // run started. The run may change length, so removal and insertion are notified.
        notifyItemRangeRemoved(index, oldSize - getSize());
        if (baseRender.getData() == null || !(baseRender.getData() instanceof List)) {
            allData.add(index, baseRender.getData());
            allType.add(index, (byte) baseRender.getType());

            notifyItemInserted(index);
            return;
        }

        List mList = (List) baseRender.getData();

        allData.addAll(index, mList);
        allType.addAll(index, Collections.nCopies(mList.size(), (byte) baseRender.getType()));

        notifyItemRangeInserted(index, mList.size());
    }

    private int removeFirst(BaseRender baseRender, int typeIndex) {
        int removeIndex = getTypePosition(baseRender.getType(), typeIndex);
        do {
            allData.remove(removeIndex);
            allType.remove(removeIndex);
            //移除后，后面的都会跟上来，有可能删除完了，类型全都一样
        } while (removeIndex < getSize() && allType.get(removeIndex) == baseRender.getType());
        return removeIndex;
    }

    public void updateMore(int type, Object data, int typeIndex) {
        BaseRender baseRender = typeRender.get(type);
        baseRender.setData(data);
        updateMore(baseRender, typeIndex);
    }

    public void remove(int index) {
        removeMore(index, index + 1);
    }

    public boolean hasType(int type) {
        for (int i = 0; i < allType.size(); i++) {
            if (type == allType.get(i)) {
                return true;
            }
        }
        return false;
    }

    public void removeMore(int from, int to) {
        // from is inclusive and to is exclusive, and both are clamped to the list. Removing from
        // the end backward keeps the lower indexes valid. With five items, removeMore(3, 10)
        // removes 4 and then 3 and notifies (3, 2). When from >= to, nothing is removed and a
        // range of zero is notified.
        to = Math.min(to, getSize());
        from = Math.max(from, 0);
        for (int i = to - 1; i >= from; i--) {
            allData.remove(i);
            allType.remove(i);
        }
        notifyItemRangeRemoved(from, Math.max(to - from, 0));
    }

    public <T> T getOneData(int index) {
        return (T) allData.get(index);
    }

    /**
     * Example: for types [1,2,1], type 1 with typeIndex 1 returns index 2.
     */
    public int getTypePosition(int type, int typeIndex) {
        int count = 0;
        for (int i = 0; i < allType.size(); i++) {
            //列表中有指定的type
            if (type == allType.get(i)) {
                //指定了count=0而且确实有这个count=0的指定类型的数据
                if (count == typeIndex) {
                    return i;
                }
                count++;
            }
        }
        throw new AndroidRuntimeException("没有找到指定count的指定的类型 type=" + type + "  index=" + typeIndex);
    }

    //获取当前positon在自己type中的位置
    public int getIndexOfTypeInSelf(int position) {
        int myCount = -1;
        byte type = allType.get(position);
        // Counts the items of the same type in 0..position inclusive, the item itself among them.
        // Types [1,2,1] at position 2 give 1.
        for (int i = 0; i <= position; i++) {
            if (type == allType.get(i)) {
                myCount++;
            }
        }
        if (myCount == -1) {
            throw new AndroidRuntimeException("没有找到指定type");
        }
        return myCount;
    }

    public boolean nextIsSame(int index) {
        if (index + 1 >= getSize()) {
            return false;
        }
        return allType.get(index).intValue() == allType.get(index + 1).intValue();
    }

    public void log() {
        if (!LibSDK.isIsDebug()) {
            return;
        }

        L.e("allData.size = " + allData.size());
        L.e("allType.size = " + allType.size());
        for (int i = 0; i < allData.size(); i++) {
            L.e("i = " + i + "  allType = " + allType.get(i) + "  allData = " + allData.get(i));
        }
    }

    public int getSize() {
        return allType == null ? 0 : allType.size();
    }

    public <T> List<T> getAllData() {
        // Returns the backing list itself. Changes made through it update neither allType nor the
        // RecyclerView.
        return (List<T>) allData;
    }
}
