// Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib): a small working replacement, not the real library.
// The index letter is the target text's first letter, upper-cased ("#" for anything else); no
// pinyin conversion is done.
package com.mcxtzhang.indexlib.IndexBar.bean;

public abstract class BaseIndexPinyinBean {

    /** The text the item is indexed by. */
    public abstract String getTarget();

    public String getBaseIndexTag() {
        String target = getTarget();
        if (target == null || target.isEmpty()) return "#";
        char first = Character.toUpperCase(target.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public String getSuspensionTag() {
        return getBaseIndexTag();
    }
}
