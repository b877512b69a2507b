/*
 * Holds one fma_id string, carried by FaceBasicResult as its obj.
 */
package cn.zenmerio.wbcloud.bean;

public class BasicFaceModel
{
    public String fma_id;
}
