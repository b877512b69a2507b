/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package cn.zenmerio.wbcloud.net

interface CoroutinesService{
}
