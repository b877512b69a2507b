package cn.zenmerio.wbcloud.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * dic数据表
 */
@Entity(tableName = "dic")
data class DictionaryEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "dicName")
    val dicName: String?,
    @ColumnInfo(name = "dicKey")
    val dicKey: String?,
    @ColumnInfo(name = "dicValue")
    val dicValue: String?
)
