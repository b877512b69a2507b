/*
 * Room DAO for the dic table; it declares no queries.
 */
package cn.zenmerio.wbcloud.database

import androidx.room.Dao

@Dao
interface DictionaryDao
