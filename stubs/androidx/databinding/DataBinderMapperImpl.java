// Stand-in for the DataBinderMapperImpl that the data-binding compiler generates for the app: registers the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.callanix.speakingclock.watchapp.DataBinderMapperImpl());
    }
}
