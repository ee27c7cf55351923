/*
 * Groups int state flags, string keys for passing a video resource's id, type and name between
 * pages, and int mode values into nested constant interfaces.
 */
package app.constants;

/**
 * 常量接口类
 */
public interface Constants {

	/**状态标志常量*/
	public interface StateConstants{
		public static final int STATE_ONE = 1;				//状态1
		public static final int STATE_TWO = 2;				//状态2
	}
		
	/**页面跳转、传值标志常量*/
	public interface VideoResourceKeys{
		/**
		 * Sender and receiver must write and read each extra under the same key constant.
		 */
		public static final String VIDEO_RESOURCE_ID_KEY = "video_resources_id";			//传参id的key
		public static final String VIDEO_RESOURCE_TYPE_KEY = "video_resources_type";		//传参type的key
		public static final String VIDEO_RESOURCE_NAME_KEY = "video_resources_name";		//传参name的key
	}
	
	/**其他常量*/
	public interface ModeConstants{
		public static final int MODE_FIRST = 0;				//第1种模式
		public static final int MODE_SECOND = 1;			//第2种模式
		public static final int MODE_THIRD = 2;				//第3种模式
	}
	
}
