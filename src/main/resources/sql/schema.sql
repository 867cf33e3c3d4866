-- MyWork schema (PostgreSQL). Load once into an empty database, then seed.sql.

-- String keys: a 4-letter prefix, yyyyMMddHHmmss and a 4-digit counter (USGR201003080505220000).
CREATE SEQUENCE key_seq;

CREATE FUNCTION make_key(prefix varchar) RETURNS varchar AS $$
  SELECT prefix || to_char(clock_timestamp(), 'YYYYMMDDHH24MISS')
         || lpad((nextval('key_seq') % 10000)::text, 4, '0')
$$ LANGUAGE sql;

-- == user ==

CREATE TABLE users (
  no varchar(22) PRIMARY KEY,
  user_id varchar(50) NOT NULL UNIQUE,
  password varchar(64),
  user_name varchar(100),
  email varchar(100),
  resign char(1) NOT NULL DEFAULT '0',
  reg_date timestamp NOT NULL DEFAULT now()
);

CREATE TABLE user_group (
  no varchar(22) PRIMARY KEY,
  user_group_name varchar(100) NOT NULL,
  parent_group varchar(22),
  description varchar(400)
);

-- a user in a user group
CREATE TABLE user_group_info (
  no varchar(22) PRIMARY KEY,
  user_no varchar(22) NOT NULL REFERENCES users(no) ON DELETE CASCADE,
  assigned_group varchar(22) NOT NULL REFERENCES user_group(no) ON DELETE CASCADE
);


-- == right ==

CREATE TABLE access_group (
  no varchar(22) PRIMARY KEY,
  access_group_name varchar(100) NOT NULL UNIQUE,
  description varchar(400)
);

-- a member of an access group: a user group (type 1) or a user (type 3), statics.UserType
CREATE TABLE access_group_info (
  no varchar(22) PRIMARY KEY,
  access_group_no varchar(22) NOT NULL REFERENCES access_group(no) ON DELETE CASCADE,
  assigned_group_type int NOT NULL DEFAULT 1,
  assigned_user_group_no varchar(22) NOT NULL
);

-- networks an access group is limited to: address and netmask as 32-character binary strings
CREATE TABLE access_group_network (
  no varchar(22) PRIMARY KEY,
  access_group_no varchar(22) NOT NULL REFERENCES access_group(no) ON DELETE CASCADE,
  assigned_ip varchar(32) NOT NULL,
  assigned_netmask varchar(32) NOT NULL,
  assigned_network_name varchar(100),
  assigned_network_description varchar(400)
);

-- Every (group type, group no) a user reaches, as a grant names it (statics.UserType):
-- the user itself (3), each of its user groups (1), each access group holding either (2).
CREATE VIEW user_access_group (user_no, access_group_type, access_group_no) AS
  SELECT u.no, 3, u.no FROM users u
  UNION
  SELECT ugi.user_no, 1, ugi.assigned_group FROM user_group_info ugi
  UNION
  SELECT ugi.user_no, 2, agi.access_group_no
    FROM user_group_info ugi
    JOIN access_group_info agi ON agi.assigned_group_type = 1 AND agi.assigned_user_group_no = ugi.assigned_group
  UNION
  SELECT agi.assigned_user_group_no, 2, agi.access_group_no
    FROM access_group_info agi WHERE agi.assigned_group_type = 3;


-- == action ==

-- a method group: the action name of a request path (e.g. board)
CREATE TABLE my_work_action_group (
  no varchar(22) PRIMARY KEY,
  method_group_name varchar(100) NOT NULL UNIQUE
);

-- a method (the request's mode) of a method group
CREATE TABLE my_work_action (
  no varchar(22) PRIMARY KEY,
  method_group varchar(22) NOT NULL REFERENCES my_work_action_group(no) ON DELETE CASCADE,
  method_name varchar(100) NOT NULL,
  is_default varchar(1),
  help_url varchar(400),
  UNIQUE (method_group, method_name)
);

-- a grant of an action to a group (statics.UserType) named by assigned_access_group
CREATE TABLE action_access_info (
  no varchar(22) PRIMARY KEY,
  action_no varchar(22) NOT NULL REFERENCES my_work_action(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  assigned_access_group varchar(22) NOT NULL
);


-- == menu ==

-- menu group 1 holds the top menus (BaseAction, BaseAdvice); seed.sql makes it
CREATE TABLE menu_group (
  no serial PRIMARY KEY,
  name varchar(100)
);

-- menus of a group, ordered by idx; a menu below another is in a group held by that one
CREATE TABLE menu (
  no serial PRIMARY KEY,
  group_id int NOT NULL,
  name varchar(100),
  idx int NOT NULL DEFAULT 0
);

-- the menu that holds a menu group
CREATE TABLE menu_group_info (
  no serial PRIMARY KEY,
  menu_group_no int NOT NULL REFERENCES menu_group(no) ON DELETE CASCADE,
  assigned_menu int NOT NULL REFERENCES menu(no) ON DELETE CASCADE
);

-- grant of a menu to an access group (statics.UserType 2)
CREATE TABLE menu_access_info (
  no serial PRIMARY KEY,
  menu_no int NOT NULL REFERENCES menu(no) ON DELETE CASCADE,
  access_group_type int NOT NULL DEFAULT 2,
  access_group_no varchar(22) NOT NULL
);


-- == category ==

CREATE TABLE category_scheme (
  no varchar(22) PRIMARY KEY,
  scheme_name varchar(100) NOT NULL UNIQUE,
  propagate_parent char(1) NOT NULL DEFAULT '0'
);

-- a node of a scheme's tree: idx orders the tree, children lists every descendant as " n"
CREATE TABLE category_info (
  no int NOT NULL,
  category_scheme_no varchar(22) NOT NULL REFERENCES category_scheme(no) ON DELETE CASCADE,
  idx int NOT NULL,
  category_name varchar(100),
  description varchar(400),
  replyon int NOT NULL DEFAULT 0,
  replyto int NOT NULL DEFAULT 0,
  replydepth int NOT NULL DEFAULT 0,
  status int NOT NULL DEFAULT 0,
  children varchar(4000) NOT NULL DEFAULT '',
  PRIMARY KEY (category_scheme_no, no)
);


-- == project ==

CREATE TABLE project (
  no varchar(22) PRIMARY KEY,
  project_name varchar(100) NOT NULL UNIQUE
);

-- bug category schemes of a project, in idx order
CREATE TABLE project_scheme (
  no serial PRIMARY KEY,
  project_no varchar(22) NOT NULL REFERENCES project(no) ON DELETE CASCADE,
  scheme_no varchar(22) NOT NULL REFERENCES category_scheme(no) ON DELETE CASCADE,
  idx int NOT NULL,
  multi_select int NOT NULL DEFAULT 0,
  show_location int NOT NULL DEFAULT 0
);

-- grant of an access right (statics.AccessType) on a project to a group (statics.UserType)
CREATE TABLE project_access_group (
  no varchar(22) PRIMARY KEY,
  project_no varchar(22) NOT NULL REFERENCES project(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  access_group_no varchar(22) NOT NULL,
  access_right int NOT NULL
);

-- grant of a role (statics.RoleType) in a project to a group (statics.UserType)
CREATE TABLE project_role_group (
  no varchar(22) PRIMARY KEY,
  project_no varchar(22) NOT NULL REFERENCES project(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  access_group_no varchar(22) NOT NULL,
  role_right int NOT NULL
);


-- == bug ==

-- a bug report; status_no points at its current bug_status row
CREATE TABLE bug (
  no varchar(22) PRIMARY KEY,
  project_no varchar(22) NOT NULL REFERENCES project(no) ON DELETE CASCADE,
  title varchar(200),
  owner_no varchar(22),
  user_no varchar(22),
  status_no varchar(22)
);

-- the status history of a bug (statics.BugStatus), seq 1 first
CREATE TABLE bug_status (
  no varchar(22) PRIMARY KEY,
  bug_no varchar(22) NOT NULL REFERENCES bug(no) ON DELETE CASCADE,
  seq int NOT NULL,
  status varchar(2) NOT NULL,
  user_no varchar(22),
  comments text
);

-- who a status is assigned to: a group of statics.UserType
CREATE TABLE bug_assignee (
  no varchar(22) PRIMARY KEY,
  bug_status_no varchar(22) NOT NULL REFERENCES bug_status(no) ON DELETE CASCADE,
  assignee_type int NOT NULL,
  assignee varchar(22) NOT NULL
);

-- the value a bug has in a category scheme (CategoryUtil selection)
CREATE TABLE bug_category (
  no varchar(22) PRIMARY KEY,
  bug_no varchar(22) NOT NULL REFERENCES bug(no) ON DELETE CASCADE,
  scheme_no varchar(22) NOT NULL REFERENCES category_scheme(no) ON DELETE CASCADE,
  value text
);

-- category schemes the bugs of a project are filed under, in idx order
CREATE TABLE bug_scheme (
  no varchar(22) PRIMARY KEY,
  project_no varchar(22) NOT NULL REFERENCES project(no) ON DELETE CASCADE,
  scheme_no varchar(22) NOT NULL REFERENCES category_scheme(no) ON DELETE CASCADE,
  idx int NOT NULL,
  multi_select int NOT NULL DEFAULT 0,
  show_location int NOT NULL DEFAULT 0
);


-- == board ==

CREATE TABLE board (
  no varchar(22) PRIMARY KEY,
  board_name varchar(100) NOT NULL UNIQUE
);

-- category schemes of a board, in idx order
CREATE TABLE board_scheme_info (
  no varchar(22) PRIMARY KEY,
  board_no varchar(22) NOT NULL REFERENCES board(no) ON DELETE CASCADE,
  scheme_no varchar(22) NOT NULL REFERENCES category_scheme(no) ON DELETE CASCADE,
  idx int NOT NULL,
  multi_select int NOT NULL DEFAULT 0,
  show_location int NOT NULL DEFAULT 0
);

-- a grant on a board (access_right: bits of statics.AccessType)
CREATE TABLE board_access_group (
  no varchar(22) PRIMARY KEY,
  board_no varchar(22) NOT NULL REFERENCES board(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  access_group_no varchar(22) NOT NULL,
  access_right int NOT NULL
);

-- one row per revision; a thread is (board_no, num), idx orders it
CREATE TABLE article (
  no varchar(22) NOT NULL,
  revision int NOT NULL,
  iscurrent int NOT NULL DEFAULT 1,
  board_no varchar(22) NOT NULL REFERENCES board(no) ON DELETE CASCADE,
  num int NOT NULL,
  idx int NOT NULL,
  title varchar(400),
  replyon int NOT NULL DEFAULT 0,
  replyto varchar(22) NOT NULL DEFAULT '0',
  replydepth int NOT NULL DEFAULT 0,
  filluptime int NOT NULL DEFAULT 0,
  id_no varchar(22),
  name varchar(100),
  contents text,
  signature varchar(400),
  status int NOT NULL DEFAULT 0,
  PRIMARY KEY (no, revision)
);

-- the selected categories (value: hex bit flags, see CategoryUtil) of an article revision
CREATE TABLE article_category (
  no varchar(22) PRIMARY KEY,
  article_no varchar(22) NOT NULL,
  revision int NOT NULL,
  scheme_no varchar(22) NOT NULL,
  value text,
  FOREIGN KEY (article_no, revision) REFERENCES article(no, revision) ON DELETE CASCADE
);

-- a grant on an article revision
CREATE TABLE article_access_group (
  no varchar(22) PRIMARY KEY,
  article_no varchar(22) NOT NULL,
  revision int NOT NULL,
  access_group_type int NOT NULL,
  access_group_no varchar(22) NOT NULL,
  access_right int NOT NULL,
  FOREIGN KEY (article_no, revision) REFERENCES article(no, revision) ON DELETE CASCADE
);


-- == businessProcess ==

CREATE TABLE business_process (
  no varchar(22) PRIMARY KEY,
  process_name varchar(100) NOT NULL,
  description varchar(400)
);

-- a step of a process on lane S (start), P (in progress) or E (end), in step_seq order
CREATE TABLE business_process_step (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  step_name varchar(100) NOT NULL,
  step_lane char(1) NOT NULL,
  step_seq int NOT NULL,
  description varchar(400)
);

-- a step may go on to another
CREATE TABLE business_process_step_next (
  no varchar(22) PRIMARY KEY,
  from_process_step_no varchar(22) NOT NULL REFERENCES business_process_step(no) ON DELETE CASCADE,
  to_process_step_no varchar(22) NOT NULL REFERENCES business_process_step(no) ON DELETE CASCADE,
  description varchar(400)
);

-- grants on a process (statics.UserType group type, statics.AccessType right)
CREATE TABLE business_process_access_group (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  access_group_no varchar(22) NOT NULL,
  access_right int NOT NULL
);

-- roles on a process: the role is a step (role_right holds its key)
CREATE TABLE business_process_role_group (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  access_group_type int NOT NULL,
  access_group_no varchar(22) NOT NULL,
  role_right varchar(22) NOT NULL REFERENCES business_process_step(no) ON DELETE CASCADE
);

-- a business run through a process; status_no is its current status
CREATE TABLE business (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  subject varchar(200),
  user_no varchar(22),
  status_no varchar(22)
);

CREATE TABLE business_status_info (
  no varchar(22) PRIMARY KEY,
  business_no varchar(22) NOT NULL REFERENCES business(no) ON DELETE CASCADE,
  seq int NOT NULL,
  step_no varchar(22) NOT NULL,
  user_no varchar(22),
  comments varchar(4000)
);

-- a user (type 3) or group assigned in a status
CREATE TABLE business_assignee_info (
  no varchar(22) PRIMARY KEY,
  business_status_no varchar(22) NOT NULL REFERENCES business_status_info(no) ON DELETE CASCADE,
  assignee_type int NOT NULL,
  assignee_no varchar(22) NOT NULL
);

-- extended attributes of a process (step_no NULL) or of one of its steps
CREATE TABLE business_process_ext_attr (
  no varchar(22) PRIMARY KEY,
  process_no varchar(22) NOT NULL REFERENCES business_process(no) ON DELETE CASCADE,
  step_no varchar(22) REFERENCES business_process_step(no) ON DELETE CASCADE,
  ext_attr_no varchar(22) NOT NULL
);


-- == schedule ==

-- one day: solar and lunar date as yyyyMMdd, leap (yun) lunar month, first/last day of its lunar month
CREATE TABLE solar_lunar (
  solar_date varchar(8) PRIMARY KEY,
  lunar_date varchar(8) NOT NULL,
  yun boolean NOT NULL DEFAULT false,
  is_first boolean NOT NULL DEFAULT false,
  is_last boolean NOT NULL DEFAULT false
);

-- a user's schedule from from_date to to_date (yyyyMMdd, lunar dates when is_lunar = 1), repeated
-- (repeat_type 1 once, 2 daily, 3 weekly, 4 monthly, 5 yearly) from repeat_from_date to
-- repeat_end_date (solar yyyyMMdd); weekly ones from from_week to to_week (1 Sunday .. 7 Saturday),
-- from_time to to_time (HHmm)
CREATE TABLE schedule (
  no varchar(22) PRIMARY KEY,
  owner varchar(22) NOT NULL REFERENCES users(no) ON DELETE CASCADE,
  category varchar(100),
  title varchar(200) NOT NULL,
  from_date varchar(8) NOT NULL,
  to_date varchar(8) NOT NULL,
  repeat_type int NOT NULL DEFAULT 1,
  is_lunar int NOT NULL DEFAULT 0,
  repeat_from_date varchar(8),
  repeat_end_date varchar(8),
  from_week int,
  to_week int,
  from_time varchar(4),
  to_time varchar(4)
);


-- == option ==

-- a type names a list of options (a select box)
CREATE TABLE type (
  no varchar(22) PRIMARY KEY,
  name varchar(100) NOT NULL UNIQUE
);

-- options of a type, ordered by idx (1, 2, ... within the type)
CREATE TABLE option (
  no varchar(22) PRIMARY KEY,
  type_no varchar(22) NOT NULL REFERENCES type(no) ON DELETE CASCADE,
  name varchar(100) NOT NULL,
  value varchar(100),
  idx int NOT NULL
);


-- == system ==

-- named system parameters (NLS_DATE_FORMAT)
CREATE TABLE system_parameter (
  parameter varchar(30) PRIMARY KEY,
  value varchar(100)
);


-- == extAttr ==

-- an attribute type: its data type ("date", ...) and the table its values go to
CREATE TABLE ext_attr_type (
  no varchar(22) PRIMARY KEY,
  attr_data_type varchar(20) NOT NULL,
  attr_table_name varchar(60) NOT NULL
);

-- an attribute: its name, its type and the multi-language code of its name
CREATE TABLE ext_attr (
  no varchar(22) PRIMARY KEY,
  attr_type_name varchar(100) NOT NULL,
  attr_type_no varchar(22) NOT NULL REFERENCES ext_attr_type(no),
  attr_type_code_no varchar(22)
);

-- values attached to referenced records, for types naming table ext_attr_value
-- (a "date" value is kept as the text defaultValuesConfig.defaultNlsDateFormat gives)
CREATE TABLE ext_attr_value (
  no varchar(22) PRIMARY KEY,
  attr_no varchar(22) NOT NULL REFERENCES ext_attr(no) ON DELETE CASCADE,
  reference_no varchar(22) NOT NULL,
  attr_data_value varchar(4000)
);


-- == multiLanguage ==

CREATE TABLE multi_language_lang (
  no varchar(22) PRIMARY KEY,
  multi_language_lang_code varchar(50) NOT NULL,
  multi_language_lang_description varchar(400)
);

CREATE TABLE multi_language_code (
  no varchar(22) PRIMARY KEY,
  multi_language_code varchar(100) NOT NULL,
  multi_language_code_description varchar(400)
);

-- the text of a code in a language
CREATE TABLE multi_language (
  no varchar(22) PRIMARY KEY,
  multi_language_code_no varchar(22) NOT NULL REFERENCES multi_language_code(no) ON DELETE CASCADE,
  multi_language_lang_no varchar(22) NOT NULL REFERENCES multi_language_lang(no) ON DELETE CASCADE,
  multi_language_text varchar(4000)
);

