package cn.zenmerio.wbcloud.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key; loginName is not unique.
 */
@Entity(tableName = "login")
data class LoginEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "loginName")
    val loginName: String?,
    @ColumnInfo(name = "loginCount")
    var loginCount: Int? = 0,
    @ColumnInfo(name = "loginTime")
    var loginTime: Long? = 0L
)
