/*
 * Room DAO for the login table; its suspend functions must be called from a coroutine.
 */
package cn.zenmerio.wbcloud.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Login表数据查询接口
 */
@Dao
interface LoginDao{
    @Query("SELECT * FROM login")
    suspend fun getAll(): List<LoginEntity>//需要使用查询登录记录的时候，直接访问getall()

    /**
     * REPLACE deletes and rewrites a row whose id already exists; an id of 0 gets a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg logins: LoginEntity)//批量插入

    @Query("SELECT * FROM login WHERE loginName = :loginName")
    suspend fun findByName(loginName: String): LoginEntity?//根据登录名查找记录
}
