/*
 * Lists five dictionary categories, each constant named by its Chinese label.
 */
package cn.zenmerio.wbcloud.bean

enum class DictionaryType {

    身份证件类型,
    学历,
    民族,
    籍贯,
    政治面貌
}
