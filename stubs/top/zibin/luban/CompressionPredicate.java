// Stand-in for Luban (top.zibin.luban): a small working replacement, not the real library.
package top.zibin.luban;

public interface CompressionPredicate {

    /** Whether the file at this path is to be compressed. */
    boolean apply(String path);
}
