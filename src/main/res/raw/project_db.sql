Create Table MFCTL (CTLIDC Integer Primary Key, CTLPAR Integer, CTLPAG Integer, CTLORD Integer, CTLTYP Integer,
  CTLLFT Integer, CTLTOP Integer, CTLWDT Integer, CTLHGT Integer, CTLCAP Text, CTLVAL Text, CTLITM Text, CTLBLK Integer,
  CTLORI Integer, CTLBCR Text, CTLFCR Text, CTLBRD Integer, CTLFSZ Integer, CTLEVT Text);
Create Table MFPTD (PTDIDC Integer, PTDPAR Integer, PTDORD Integer, PTDWDT Integer, PTDWD2 Integer, PTDVSB Integer, PTDBCR Text);
Insert Into MFCTL Values (1, 0, 1, 1, 5, 10, 10, 145, 40, 'Start', '', '', 0, 0, '#3366CC', 'white', 1, 16, 'X1|X18');
Insert Into MFCTL Values (2, 0, 1, 2, 7, 165, 10, 145, 40, '', 'Green', 'Red|Green|Blue', 1, 0, '', 'black', 0, 16, '');
Insert Into MFCTL Values (3, 0, 1, 3, 15, 10, 60, 300, 190, '', '', '', 0, 0, '#F0F0F0', '', 1, 0, 'X1|X18');
Insert Into MFCTL Values (4, 0, 1, 4, 17, 10, 260, 300, 110, '', '/sdcard/Movies/sample.mp4', '', 0, 0, 'black', '', 1, 0, 'X28');
Insert Into MFCTL Values (5, 3, 1, 1, 5, 10, 15, 130, 40, 'Section 1', '', '', 0, 0, '', 'black', 0, 14, 'X1');
Insert Into MFCTL Values (6, 3, 2, 1, 5, 150, 25, 130, 40, 'Section 2', '', '', 0, 0, '-1', 'black', 1, 14, 'X1');
Insert Into MFPTD Values (3, 0, 1, 70, 70, 1, '#FFF2B0');
Insert Into MFPTD Values (3, 0, 2, 90, 90, 1, '#C8E6FF');
Insert Into MFPTD Values (3, 0, 3, 60, 60, 0, '#FFC8C8');
