package com.cyvovex.oss.shared.adapter;

/**
 * This holds the list of resource keys used in the context of the 
 * adapter management.  This is separated out so that the client does 
 * not have to use the entire org.cyvovex.adapterManager library in 
 * order to handle the Activity and Message Logging for the adapter 
 * manager in question.
 */
public class AdapterManagerResourceKeys
{
	//********************************
    //	Adapter Activity Types
    //********************************
    public static String activityAdapterAdd = "adapter.manager.activity.add";
    /**
     * Every key here is public static but not final, so it can be reassigned at runtime; code that
     * reads it gets its current value.
     */
    public static String activityAdapterUpdate = "adapter.manager.activity.update";
    public static String activityAdapterNewDefault = "adapter.manager.activity.newdefault";
    public static String activityAdapterSwitchDefault = "adapter.manager.activity.switchdefault";
    public static String activityAdapterDelete = "adapter.manager.activity.delete";
    public static String activityAdapterLoad = "adapter.manager.activity.load";
    
    //********************************
    //	Adapter Message Types
    //********************************
    public static String messageAdapterAdd = "adapter.manager.message.add";
    /**
     * Message keys mirror the activity keys for add, update, delete and load, under the "message"
     * segment.
     */
    public static String messageAdapterUpdate = "adapter.manager.message.update";
    public static String messageAdapterDelete = "adapter.manager.message.delete";
    public static String messageAdapterLoad = "adapter.manager.message.load";
   
   //********************************
   //   User Adapter Message Types
   //********************************
    public static String msgUserAdapterAdd = "adapter.manager.message.useradd";
    /**
     * User message keys add a "user" prefix to the last segment, and they include new-default and
     * switch-default variants but no load variant.
     */
    public static String msgUserAdapterUpdate = "adapter.manager.message.userupdate";
    public static String msgUserAdapterNewDefault = "adapter.manager.message.usernewdefault";
    public static String msgUserAdapterSwitchDefault = "adapter.manager.message.userswitchdefault";
    public static String msgUserAdapterDelete = "adapter.manager.message.userdelete";
}
