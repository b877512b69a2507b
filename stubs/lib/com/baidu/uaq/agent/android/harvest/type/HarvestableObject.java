// Stand-in for the Baidu APM agent SDK's HarvestableObject (SDK not to be had; called members only,
// written from its one subclass in the tree, crashes/CrashAppInfo): a record that gives itself as JSON.
package com.baidu.uaq.agent.android.harvest.type;

import org.json.JSONObject;

public abstract class HarvestableObject {

    public abstract JSONObject asJsonObject();
}
