/*
 * Adds an invoice state code to BaseModel, starting at -1 by default.
 */
package cn.zenmerio.wbcloud.bean

class OnlineInvoiceStateModel : BaseModel<Any>() {
    var invoiceState: Int = -1
}
