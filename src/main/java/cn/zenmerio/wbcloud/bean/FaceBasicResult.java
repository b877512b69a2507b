package cn.zenmerio.wbcloud.bean;

/**
 * status and message come from BaseModel; obj carries the single face record.
 */
public class FaceBasicResult extends BaseModel
{
    public BasicFaceModel obj;
}
