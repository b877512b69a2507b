/*
 * Holds the paging, sorting and column-search parameters of a table query, with field names in the
 * JSON shape shown in the field comment, and turns such JSON back into objects with Gson. A new
 * instance starts at draw 1 with an empty non-regex search and empty column and order lists. The
 * helper factories build fresh default beans and do not attach them to the instance, so callers
 * must add the results to columns or order themselves.
 */
package cn.zenmerio.wbcloud.net.kit;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataPara {

    /**
     * draw : 1
     * columns : [{"data":"","name":"","searchable":true,"orderable":true,"search":{"value":"","regex":false}}]
     * order : [{"column":2,"dir":"asc"}]
     * start : 0
     * length : 20
     * search : {"value":"","regex":false}
     */

    public int draw = 1;
    /**
     * start and length stay 0 unless the caller sets them.
     */
    public int start;
    public int length;
    public SearchBean search = getDefaultSearch();
    public List<ColumnsBean> columns = new ArrayList<>();
    public List<OrderBean> order = new ArrayList<>();

    /**
     * Gson returns null for a null or empty string and throws JsonSyntaxException on malformed
     * JSON.
     */
    public static DataPara objectFromData(String str) {

        return new Gson().fromJson(str, DataPara.class);
    }

    public static List<DataPara> arrayBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic ArrayList<DataPara> type at runtime,
        // so Gson builds DataPara elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<DataPara>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Each call builds a new one-element list that sorts column 0 descending; the instance's order
     * field is left unchanged.
     */
    public List<OrderBean> getDefaultOrderList() {
        List<OrderBean> orderBeanList = new ArrayList<>();
        orderBeanList.add(new OrderBean(0, "desc"));
        return orderBeanList;
    }

    public OrderBean getDefaultOrder() {
        return new OrderBean(0, "desc");
    }

    public ColumnsBean getDefaultColumns() {
        return new ColumnsBean("", "", true, true, new SearchBean("", false));
    }

    /**
     * Both overloads build a searchable, orderable column with an empty non-regex search; this
     * form leaves data empty, so only name identifies the column.
     */
    public ColumnsBean getColumn(String searchName) {
        return new ColumnsBean("", searchName, true, true, new SearchBean("", false));
    }

    public ColumnsBean getColumn(String data, String searchName) {
        return new ColumnsBean(data, searchName, true, true, new SearchBean("", false));
    }

    public SearchBean getDefaultSearch() {

        return new SearchBean("", false);
    }

    public static class ColumnsBean {
        /**
         * data :
         * name :
         * searchable : true
         * orderable : true
         * search : {"value":"","regex":false}
         */

        public String data;
        public String name;
        public boolean searchable;
        public boolean orderable;
        public SearchBean search;

        /**
         * The empty constructor lets Gson create the bean before it fills the public fields.
         */
        public ColumnsBean() {
        }

        public ColumnsBean(String data,
                           String name,
                           boolean searchable,
                           boolean orderable,
                           SearchBean search
        ) {
            this.data = data;
            this.name = name;
            this.searchable = searchable;
            this.orderable = orderable;
            this.search = search;
        }


    }

    public static class OrderBean {
        /**
         * column : 2
         * dir : asc
         */

        public int column;
        public String dir;

        public OrderBean() {

        }

        public OrderBean(int column, String dir) {
            this.column = column;
            this.dir = dir;
        }
    }

    public static class SearchBean {
        /**
         * value :
         * regex : false
         */

        public String value;
        public boolean regex;

        public SearchBean() {

        }

        public SearchBean(String value, boolean regex) {
            this.value = value;
            this.regex = regex;
        }
    }
}
