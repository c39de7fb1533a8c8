// Stand-in for AndroidPicker's OnItemPickListener (cn.addapp.pickers): the item picked in SinglePicker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
