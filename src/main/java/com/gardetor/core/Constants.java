package com.gardetor.core;

/**
 * 상수 정의
 */


public class Constants {


    //엔코딩 방식 정의
    public static final String CHARSET = "UTF-8";
    //이메일 제목 header 정의
    public static final String EMAIL_HEADER = "HEADER";
    //이메일 제목 body 정의
    public static final String EMAIL_BODY = "BODY";
    //이메일 제목 tail 정의
    public static final String EMAIL_TAIL = "TAIL";


    //맵키값 정의_총갯수
    public static final String MAPKEY_TOTAL_COUNT = "total_count";
    //맵키값 정의_목록
    public static final String MAPKEY_LIST = "list";
    //맵키값 정의_선택된 하나의 한줄
    public static final String MAPKEY_ROW = "select_row";
    //맵키값 정의_선택된 하나에 종속된 한줄
    public static final String MAPKEY_SUB_ROW = "select_sub_row";
    //맵키값 정의_하나에 종속된 목록
    public static final String MAPKEY_SUB_LIST = "sub_list";
    //맵키값 정의_파일 목록
    public static final String MAPKEY_FILE_LIST = "file_list";
    //맵키값 정의_sql 실행결과
    public static final String MAPKEY_RESULT_CODE = "execute_query_result_code";
    //맵키값 정의_sql 실행결과의 PK
    public static final String MAPKEY_INS_ID = "execute_query_ins_id";

    //남자
    public static final String SEX_MAIL = "M";
    //여자
    public static final String SEX_FEMAIL = "F";
    //성별상관없음
    public static final String SEX_ALL = "A";

    //구분자_이메일의 @
    public static final String DELIMITER_EMAIL = "@";
    //구분자_일반전화의 구분자
    public static final String DELIMITER_TEL = "-";
    //구분자_휴대전화의 구분자
    public static final String DELIMITER_HP = "-";
    //구분자_엔터
    public static final String DELIMITER_CR_LF = "\r\n";

}
