/*
 * Generic paged reply with draw, total and filtered counts, and a payload.
 */
package cn.zenmerio.wbcloud.net.kit;

import java.io.Serializable;

public class DataParaRes<T> implements Serializable{
    public int draw;
    public int recordsTotal;
    public int recordsFiltered;
    public T data;

}
