/*
 * In-place recursive quicksort over list[left..right] inclusive. partition moves the middle
 * element to the end as pivot, gathers elements on one side, and returns the pivot's final index
 * so sort recurses on each side of it. Elements implementing Indexer compare themselves via
 * getIndex, and others use the comparator.
 */
package com.game.search;

abstract class QuickSorter {
    static ComparatorBase sorter;

    public static void sort(Object[] list, int left, int right, ComparatorBase comparator, boolean descid) {
        if (right > left) {
            int indexNewPiv = partition(list, left, right, left + ((right - left) / 2), comparator, descid);
            sort(list, left, indexNewPiv - 1, comparator, descid);
            sort(list, indexNewPiv + 1, right, comparator, descid);
        }
    }

    public static int partition(Object[] list, int left, int right, int indexPivot, ComparatorBase comparator, boolean descid) {
        Object valuePivot = list[indexPivot];
        list[indexPivot] = list[right];
        list[right] = valuePivot;
        // In ascending order, elements comparing at or below the pivot go to the front, and in
        // descending order those at or above it; for example [3,1,2] with pivot 1 becomes [1,2,3]
        // and returns 0.
        int index = left;
        // Elements that do not belong after the pivot are moved to the front.
        while (left < right) {
            if (Util.castOrNull(Indexer.class, list[left]) != null) {
                if (!((descid || ((Indexer) Util.castOrNull(Indexer.class, list[left])).getIndex(valuePivot) > 0) && (!descid || ((Indexer) Util.castOrNull(Indexer.class, list[left])).getIndex(valuePivot) < 0))) {
                    Object temp = list[left];
                    list[left] = list[index];
                    list[index] = temp;
                    index++;
                }
            } else if (!((descid || comparator.compare(list[left], valuePivot) > 0) && (!descid || comparator.compare(list[left], valuePivot) < 0))) {
                Object temp = list[left];
                list[left] = list[index];
                list[index] = temp;
                index++;
            }
            left++;
        }
        Object temp = list[index];
        list[index] = list[right];
        list[right] = temp;
        return index;
    }
}
