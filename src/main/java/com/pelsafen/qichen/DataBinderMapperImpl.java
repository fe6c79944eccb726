/*
 * Turns an inflated view plus an Android layout resource id into the matching generated binding
 * object for this module's twenty-three list-item layouts. A resource id is first translated
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small local id from 1 to 23. That id selects a switch
 * case, which checks the root view's tag against the one expected string before constructing the
 * binding. getLayoutId runs the other direction, from tag string back to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString maps binding variable ids to names through
 * InnerBrLookup. The static tables are filled once during class initialization and are only read
 * after that, and a null result from getDataBinder means this mapper does not handle the given
 * layout.
 */
package com.pelsafen.qichen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelsafen.qichen.databinding.ItemBookingRecordBindingImpl;
import com.pelsafen.qichen.databinding.ItemCalendarBindingImpl;
import com.pelsafen.qichen.databinding.ItemChatBindingImpl;
import com.pelsafen.qichen.databinding.ItemDialogListBindingImpl;
import com.pelsafen.qichen.databinding.ItemDynamicBindingImpl;
import com.pelsafen.qichen.databinding.ItemEvaluationLabelBindingImpl;
import com.pelsafen.qichen.databinding.ItemHistoryMsgBindingImpl;
import com.pelsafen.qichen.databinding.ItemLabelBindingImpl;
import com.pelsafen.qichen.databinding.ItemMusicListBindingImpl;
import com.pelsafen.qichen.databinding.ItemNoticeBindingImpl;
import com.pelsafen.qichen.databinding.ItemPostTaskStudentBindingImpl;
import com.pelsafen.qichen.databinding.ItemSelectStudentBindingImpl;
import com.pelsafen.qichen.databinding.ItemSelectTimeBindingImpl;
import com.pelsafen.qichen.databinding.ItemServiceRecordBindingImpl;
import com.pelsafen.qichen.databinding.ItemSignCommunityVideoBindingImpl;
import com.pelsafen.qichen.databinding.ItemSignCommunityVoiceBindingImpl;
import com.pelsafen.qichen.databinding.ItemStudentLabelBindingImpl;
import com.pelsafen.qichen.databinding.ItemStudentSpeechBindingImpl;
import com.pelsafen.qichen.databinding.ItemStudyRecordBindingImpl;
import com.pelsafen.qichen.databinding.ItemTaskFinishedBindingImpl;
import com.pelsafen.qichen.databinding.ItemTaskFinishedInBindingImpl;
import com.pelsafen.qichen.databinding.ItemTeacherSpeechListBindingImpl;
import com.pelsafen.qichen.databinding.ItemTeacherTutoringBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper; each override answers one kind of lookup,
 * and no method keeps state beyond the static tables declared in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * A result of 0 therefore means "not one of this module's layouts", and getDataBinder tests for
   * a value greater than 0. Each constant must stay unique and match exactly one case label in the
   * switch.
   */
  private static final int LAYOUT_ITEMBOOKINGRECORD = 1;

  private static final int LAYOUT_ITEMCALENDAR = 2;

  private static final int LAYOUT_ITEMCHAT = 3;

  private static final int LAYOUT_ITEMDIALOGLIST = 4;

  private static final int LAYOUT_ITEMDYNAMIC = 5;

  private static final int LAYOUT_ITEMEVALUATIONLABEL = 6;

  private static final int LAYOUT_ITEMHISTORYMSG = 7;

  private static final int LAYOUT_ITEMLABEL = 8;

  private static final int LAYOUT_ITEMMUSICLIST = 9;

  private static final int LAYOUT_ITEMNOTICE = 10;

  private static final int LAYOUT_ITEMPOSTTASKSTUDENT = 11;

  private static final int LAYOUT_ITEMSELECTSTUDENT = 12;

  private static final int LAYOUT_ITEMSELECTTIME = 13;

  private static final int LAYOUT_ITEMSERVICERECORD = 14;

  private static final int LAYOUT_ITEMSIGNCOMMUNITYVIDEO = 15;

  private static final int LAYOUT_ITEMSIGNCOMMUNITYVOICE = 16;

  private static final int LAYOUT_ITEMSTUDENTLABEL = 17;

  private static final int LAYOUT_ITEMSTUDENTSPEECH = 18;

  private static final int LAYOUT_ITEMSTUDYRECORD = 19;

  private static final int LAYOUT_ITEMTASKFINISHED = 20;

  private static final int LAYOUT_ITEMTASKFINISHEDIN = 21;

  private static final int LAYOUT_ITEMTEACHERSPEECHLIST = 22;

  private static final int LAYOUT_ITEMTEACHERTUTORING = 23;

  /**
   * Maps R.layout resource ids to the local ids above; the initial capacity of 23 equals the
   * number of entries put in the static block, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each resource id gets exactly one local id. Adding a layout means adding a constant, an
    // entry here, a switch case and a tag entry in InnerLayoutIdLookup. Without all four, the
    // layout either yields null from getDataBinder or is unknown to getLayoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_record, LAYOUT_ITEMBOOKINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_list, LAYOUT_ITEMDIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluation_label, LAYOUT_ITEMEVALUATIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_msg, LAYOUT_ITEMHISTORYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_label, LAYOUT_ITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_list, LAYOUT_ITEMMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice, LAYOUT_ITEMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_task_student, LAYOUT_ITEMPOSTTASKSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_student, LAYOUT_ITEMSELECTSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_time, LAYOUT_ITEMSELECTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_record, LAYOUT_ITEMSERVICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_community_video, LAYOUT_ITEMSIGNCOMMUNITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_community_voice, LAYOUT_ITEMSIGNCOMMUNITYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_label, LAYOUT_ITEMSTUDENTLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_speech, LAYOUT_ITEMSTUDENTSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_record, LAYOUT_ITEMSTUDYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_finished, LAYOUT_ITEMTASKFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_finished_in, LAYOUT_ITEMTASKFINISHEDIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_speech_list, LAYOUT_ITEMTEACHERSPEECHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_teacher_tutoring, LAYOUT_ITEMTEACHERTUTORING);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.item_chat looks up to 3, and
   * the switch enters LAYOUT_ITEMCHAT. A view tagged "layout/item_chat_0" then yields a new
   * ItemChatBindingImpl, while the same view tagged "layout/item_label_0" raises
   * IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A resource id that is not in the lookup skips straight to the final null, so that view's tag
    // is never read.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here; a null tag ends in a
      // RuntimeException rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next. The
      // lookup only ever produces 1 to 23, so the switch always matches one case.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBOOKINGRECORD: {
          // The comparison is String.equals on the literal, so a tag that is not a String, or a
          // String spelled any other way, fails the check.
          if ("layout/item_booking_record_0".equals(tag)) {
            return new ItemBookingRecordBindingImpl(component, view);
          }
          // Reaching this line means the resource id and the view's tag disagree; nothing is
          // constructed, and the received tag is put in the message.
          throw new IllegalArgumentException("The tag for item_booking_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGLIST: {
          if ("layout/item_dialog_list_0".equals(tag)) {
            return new ItemDialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMIC: {
          if ("layout/item_dynamic_0".equals(tag)) {
            return new ItemDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATIONLABEL: {
          if ("layout/item_evaluation_label_0".equals(tag)) {
            return new ItemEvaluationLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluation_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYMSG: {
          if ("layout/item_history_msg_0".equals(tag)) {
            return new ItemHistoryMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLABEL: {
          if ("layout/item_label_0".equals(tag)) {
            return new ItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICLIST: {
          if ("layout/item_music_list_0".equals(tag)) {
            return new ItemMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICE: {
          if ("layout/item_notice_0".equals(tag)) {
            return new ItemNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTTASKSTUDENT: {
          if ("layout/item_post_task_student_0".equals(tag)) {
            return new ItemPostTaskStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_task_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTSTUDENT: {
          if ("layout/item_select_student_0".equals(tag)) {
            return new ItemSelectStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_student is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTIME: {
          if ("layout/item_select_time_0".equals(tag)) {
            return new ItemSelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICERECORD: {
          if ("layout/item_service_record_0".equals(tag)) {
            return new ItemServiceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNCOMMUNITYVIDEO: {
          if ("layout/item_sign_community_video_0".equals(tag)) {
            return new ItemSignCommunityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_community_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNCOMMUNITYVOICE: {
          if ("layout/item_sign_community_voice_0".equals(tag)) {
            return new ItemSignCommunityVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_community_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTLABEL: {
          if ("layout/item_student_label_0".equals(tag)) {
            return new ItemStudentLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTSPEECH: {
          if ("layout/item_student_speech_0".equals(tag)) {
            return new ItemStudentSpeechBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_student_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYRECORD: {
          if ("layout/item_study_record_0".equals(tag)) {
            return new ItemStudyRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKFINISHED: {
          if ("layout/item_task_finished_0".equals(tag)) {
            return new ItemTaskFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKFINISHEDIN: {
          if ("layout/item_task_finished_in_0".equals(tag)) {
            return new ItemTaskFinishedInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_finished_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHERSPEECHLIST: {
          if ("layout/item_teacher_speech_list_0".equals(tag)) {
            return new ItemTeacherSpeechListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_speech_list is invalid. Received: " + tag);
        }
        // The last case follows the same pattern as all the others; local id 23 is also the table
        // size, so a newly added layout would take 24.
        case  LAYOUT_ITEMTEACHERTUTORING: {
          if ("layout/item_teacher_tutoring_0".equals(tag)) {
            return new ItemTeacherTutoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_tutoring is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a resource id not registered in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload for bindings that span several root views. It still validates the first view's tag
   * for a known layout, but it has no construction cases. Every input that does not throw
   * therefore returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below; a null or empty array returns null before any lookup is
    // made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch: turns a tag string such as "layout/item_notice_0" into
   * R.layout.item_notice through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the HashMap lookup, which is the same value returned for a
    // tag the map does not contain.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing-key case is turned
    // into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id; for example, 1 gives "data". Any id other than 0
   * or 1 yields null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. A new instance of each is created on every
    // call, so no list or mapper is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.pelsafen.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is filled by its static block the first time sKeys is accessed, not
   * when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids and names mirror the constants in BR, where _all is 0 and data is 1, so the two
      // classes must change together.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
    }
  }

  /**
   * Keys are the same tag strings that the switch in getDataBinder compares against. Values are
   * the resource ids that INTERNAL_LAYOUT_ID_LOOKUP maps to local ids, so together the tables link
   * tag, resource id and binding class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Worked path: getLayoutId("layout/item_booking_record_0") returns
      // R.layout.item_booking_record. INTERNAL_LAYOUT_ID_LOOKUP turns that into local id 1, and
      // the switch turns it into an ItemBookingRecordBindingImpl.
      sKeys.put("layout/item_booking_record_0", com.pelsafen.qichen.R.layout.item_booking_record);
      sKeys.put("layout/item_calendar_0", com.pelsafen.qichen.R.layout.item_calendar);
      sKeys.put("layout/item_chat_0", com.pelsafen.qichen.R.layout.item_chat);
      sKeys.put("layout/item_dialog_list_0", com.pelsafen.qichen.R.layout.item_dialog_list);
      sKeys.put("layout/item_dynamic_0", com.pelsafen.qichen.R.layout.item_dynamic);
      sKeys.put("layout/item_evaluation_label_0", com.pelsafen.qichen.R.layout.item_evaluation_label);
      sKeys.put("layout/item_history_msg_0", com.pelsafen.qichen.R.layout.item_history_msg);
      sKeys.put("layout/item_label_0", com.pelsafen.qichen.R.layout.item_label);
      sKeys.put("layout/item_music_list_0", com.pelsafen.qichen.R.layout.item_music_list);
      sKeys.put("layout/item_notice_0", com.pelsafen.qichen.R.layout.item_notice);
      sKeys.put("layout/item_post_task_student_0", com.pelsafen.qichen.R.layout.item_post_task_student);
      sKeys.put("layout/item_select_student_0", com.pelsafen.qichen.R.layout.item_select_student);
      sKeys.put("layout/item_select_time_0", com.pelsafen.qichen.R.layout.item_select_time);
      sKeys.put("layout/item_service_record_0", com.pelsafen.qichen.R.layout.item_service_record);
      sKeys.put("layout/item_sign_community_video_0", com.pelsafen.qichen.R.layout.item_sign_community_video);
      sKeys.put("layout/item_sign_community_voice_0", com.pelsafen.qichen.R.layout.item_sign_community_voice);
      sKeys.put("layout/item_student_label_0", com.pelsafen.qichen.R.layout.item_student_label);
      sKeys.put("layout/item_student_speech_0", com.pelsafen.qichen.R.layout.item_student_speech);
      sKeys.put("layout/item_study_record_0", com.pelsafen.qichen.R.layout.item_study_record);
      sKeys.put("layout/item_task_finished_0", com.pelsafen.qichen.R.layout.item_task_finished);
      sKeys.put("layout/item_task_finished_in_0", com.pelsafen.qichen.R.layout.item_task_finished_in);
      sKeys.put("layout/item_teacher_speech_list_0", com.pelsafen.qichen.R.layout.item_teacher_speech_list);
      // Last of 23 entries, matching the initial capacity passed to the HashMap.
      sKeys.put("layout/item_teacher_tutoring_0", com.pelsafen.qichen.R.layout.item_teacher_tutoring);
    }
  }
}
