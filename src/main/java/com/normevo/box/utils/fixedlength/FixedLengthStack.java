/*
 * Keeps the most recent mCount objects in a ring. Each push writes to the slot after the last
 * write. Once every slot is used, a push overwrites the oldest object and moves the head along
 * with it. mIndex marks the newest slot and mStartIndex the oldest, and both are -1 before the
 * first push. size derives the element count from that pair, and get turns a position counted from
 * the oldest element into a storage slot through getRawIndex.
 */
package com.normevo.box.utils.fixedlength;

import java.util.Arrays;

public class FixedLengthStack {

    public Object[] mData;
    public int mIndex = -1;
    public int mStartIndex = -1;
    public int mCount;

    public FixedLengthStack(int count) {
        if (count < 1) {
            throw new IllegalArgumentException("mCount must > 0");
        }
        this.mCount = count;
        makeEmptyData(count);
    }

    public final void makeEmptyData(int count) {
        mData = new Object[count];
    }

    public void push(Object obj) {
        //此时mIndex是上一次push的索引值，下一个索引才是要push的位置
        int pushIndex = nextIndex(mIndex);
        mData[pushIndex] = obj;
        //先移动头索引，再移动尾索引
        moveBeginIndex(pushIndex);
        // mIndex is updated only after moveBeginIndex, which needs the previous newest slot to
        // tell when a full ring wraps back to slot 0.
        mIndex = pushIndex;
    }

    /**
     * With mCount 3, the first three pushes fill slots 0 to 2 with head 0. The fourth push lands
     * in slot 0 and sets head 1, and the fifth lands in slot 1 and sets head 2. The sixth lands in
     * slot 2, where head+1 reaches 3 and wraps to 0.
     */
    public final void moveBeginIndex(int pushIndex) {
        if (mStartIndex == -1) {
            mStartIndex = 0;
        } else if (mStartIndex == 0) {
            //如果head在原点，但是尾索引是在最后一个点，那么就+1，不然head一直都是0，就显得没有头了。
            if (mIndex == mCount - 1 && pushIndex == 0) {
                mStartIndex = 1;
            }
        } else {
            //已满，头紧跟在刚push的位置之后
            int head = pushIndex + 1;
            if (head < mCount) {
                mStartIndex = head;
            } else {
                /*走到这里，说明刚才是最后一个点，push后到了第0位，并且头的位置也不为0，那么头就要等于0，表示头在原点*/
                mStartIndex = 0;
            }
        }
    }


    public int size() {
        if (mStartIndex == -1) {
            //空栈
            return 0;
        } else if (mStartIndex == 0) {
            //头在原点，数据从0连续存放
            return mIndex + 1;
        } else {
            //已满栈，如果尾+1=头，返回最大值
            if (mStartIndex - 1 == mIndex) {
                // Once the head has left 0, push keeps it one past the newest slot, e.g. mCount 6,
                // mIndex 2 and mStartIndex 3 give 6.
                return mCount;
            } else if (mIndex > mStartIndex) {
                return mIndex - mStartIndex + 1;
            } else if (mIndex == mStartIndex) {
                return 1;
            } else {
                return mIndex + 1 + (mCount - mStartIndex);
            }
        }
    }

    public Object get(int index) {
        if (index >= mCount) {
            throw new IllegalArgumentException("max is--" + mCount + "--index is-->" + index);
        }
        //传入的索引需要转换成原数据中的存储位置
        int transformIndex = getRawIndex(index);
        return mData[transformIndex];
    }


    public final int getRawIndex(int index) {
        if (mStartIndex == 0) {
            //head从0开始，那么data数据中的存储就是正好1 2 3 不需要转换
            return index;
        } else if (mIndex == mCount - 1) {
            return index;
        } else {
            //1.查找index对应原数据位置：head+length-size+index
            //例: [4,5,6,1,2,3]--已满状态,其中head = 3,尾 = 2
            //2.如果刚push完一个数据，那么head一定等于尾巴+1
            //第一步: 排除前面没有存在的数据，使用的是尾部和头部和count共同相减
            //第二步: 在加上index之后
            int start = mIndex + 1;
            // The expression reduces to index + mIndex + 1, so the result is (head + index) mod
            // mCount. With mCount 6, mIndex 2 and index 4 it is 7, which is out of range, and the
            // fallback gives 4 - 3 = 1.
            int transformIndex = (index + mCount - (mCount - start));
            //如果超长了，就重新计算刚才的数据，转成新的索引值
            if (transformIndex < mCount) {
                return transformIndex;
            }

            return index - (mCount - start);
        }
    }


    public final int nextIndex(int index) {
        if (index == -1) {
            return 0;
        } else if (index < mCount - 1) {
            return index + 1;
        } else {
            return 0;
        }
    }


    @Override
    public String toString() {
        return "FixedLengthStack{" +
                "mData=" + Arrays.toString(mData) +
                "--Size-->" + size() +
                "--mIndex-->" + mIndex +
                "--mStartIndex-->" + mStartIndex +
                '}';
    }
}
